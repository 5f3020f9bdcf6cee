// Stand-in for Compose's geometry Rect as compiled code passes it (R8 short name w1.b_2): hands on to the
// real Rect.
package w1

class b_2(@JvmField val real: androidx.compose.ui.geometry.Rect)
