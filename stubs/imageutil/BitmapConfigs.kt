// Stand-in for Coil's bitmap config constants under an invented name: the configs transformations
// can work on.
package imageutil

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmField
    val transformable: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
