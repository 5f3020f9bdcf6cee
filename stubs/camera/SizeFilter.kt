// Stand-in for the camera_android_camerax plugin's resolution filter under an invented name.
package camera

import android.util.Size

/** Keeps the output sizes equal to [size] ahead of the others. */
class SizeFilter(val size: Size) {
    fun filter(sizes: List<Size>): List<Size> = sizes.filter { it == size } + sizes.filter { it != size }
}
