// Stand-in for Coil's HardwareBitmaps under an invented name: hardware bitmaps exist from API 26 on.
package imageutil

import android.os.Build

object HardwareBitmapFlags {
    @JvmField
    val blocked: Boolean = Build.VERSION.SDK_INT < 26
}
