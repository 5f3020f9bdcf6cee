// Stand-in for Compose's Canvas (R8 short name x1.p_2): hands on to the real canvas.
package x1

class p_2(@JvmField val real: androidx.compose.ui.graphics.Canvas)
