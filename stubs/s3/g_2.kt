// Stand-in for androidx ExifInterface in R8's short form: the real class.
package s3

typealias g_2 = androidx.exifinterface.media.ExifInterface
