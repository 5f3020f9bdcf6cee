// Stand-in for Compose's AndroidCanvas helpers (R8 short name x1.c_2): a(canvas) is its Android canvas.
package x1

import androidx.compose.ui.graphics.nativeCanvas

object c_2 {
    @JvmStatic
    fun a(canvas: p_2): android.graphics.Canvas = canvas.real.nativeCanvas
}
