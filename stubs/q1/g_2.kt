// Stand-in for Compose UI's alignments (R8 short names q1.g_2 Alignment.Horizontal, q1.h_2
// Alignment.Vertical, q1.i_2 Alignment): the real interfaces; `a` is their align, sizes and offsets packed
// as Compose packs them (x or width in the high 32 bits).
package q1

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize


fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Int = align(size, space, layoutDirection)

fun Alignment.Vertical.a(size: Int, space: Int): Int = align(size, space)

fun Alignment.a(size: Long, space: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Long {
    val offset = align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection)
    return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xffffffffL)
}
