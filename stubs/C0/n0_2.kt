// Stand-in for a merged Compose foundation lambda class (R8 short name C0.n0_2; internal to the library):
// kind 1 is the cursor handle's content draw: the content, then the handle image (radius, image, colour
// filter) turned 45 degrees about its corner and moved right by the radius.
package C0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate

class n0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            1 -> {
                val real = (scope as z1.c_2).real
                val radius = a as Float
                real.drawContent()
                real.translate(left = radius) {
                    rotate(45f, Offset.Zero) { drawImage(b as ImageBitmap, colorFilter = (c as x1.k_2).real) }
                }
            }
        }
        return Unit
    }
}
