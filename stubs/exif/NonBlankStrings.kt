// Stand-in for the image picker plugin's Exif copier (not served here): copies the attributes a
// scaled image should keep from the original file's Exif to the new file's, skipping blank values.
package exif

import androidx.exifinterface.media.ExifInterface

object NonBlankStrings {
    private val attributes = listOf(
        ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
        ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_SOFTWARE, ExifInterface.TAG_ARTIST,
        ExifInterface.TAG_COPYRIGHT, ExifInterface.TAG_IMAGE_DESCRIPTION, ExifInterface.TAG_EXPOSURE_TIME,
        ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, ExifInterface.TAG_FOCAL_LENGTH,
        ExifInterface.TAG_FLASH, ExifInterface.TAG_WHITE_BALANCE, ExifInterface.TAG_GPS_LATITUDE,
        ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
        ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_TIMESTAMP,
        ExifInterface.TAG_GPS_DATESTAMP,
    )

    @JvmStatic
    fun copyExif(oldExif: ExifInterface, newExif: ExifInterface) {
        for (attribute in attributes) {
            val value = oldExif.getAttribute(attribute)
            if (!value.isNullOrBlank()) newExif.setAttribute(attribute, value)
        }
        newExif.saveAttributes()
    }
}
