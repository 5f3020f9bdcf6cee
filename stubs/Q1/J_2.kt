// Stand-in for Compose UI's LayoutNodeDrawScope (R8 short name Q1.J_2): the draw scope a node draws
// in, handing density and layout direction on to the real scope; a is its canvas draw scope
// (d() = size); a() draws the node's content.
package Q1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class J_2(@JvmField val a: CanvasScope) : Density by a.real {
    class CanvasScope(@JvmField val real: DrawScope) {
        fun d(): Size = real.size
    }

    val layoutDirection: LayoutDirection get() = a.real.layoutDirection

    fun a() = (a.real as ContentDrawScope).drawContent()
}
