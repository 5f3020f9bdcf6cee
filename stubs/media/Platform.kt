// Stand-in for Media3's Util.SDK_INT under an invented name.
package media

object Platform {
    @JvmField
    val sdkInt = android.os.Build.VERSION.SDK_INT
}
