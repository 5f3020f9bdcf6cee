// Stand-in for Glide's BitmapEncoder under an invented name: writes the bitmap as PNG.
package resource

import android.graphics.Bitmap
import encode.Options
import java.io.File

class BitmapEncoder {
    fun encode(resource: BitmapResource, file: File, options: Options): Boolean =
        try {
            file.outputStream().use { resource.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: java.io.IOException) {
            false
        }
}
