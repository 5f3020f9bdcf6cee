// Stand-in for Compose UI's Alignment companion (R8 short name q1.b_2): the real alignments
// (a..i the two-dimensional ones from TopStart to BottomEnd, R BottomCenter; T/U/V vertical;
// W/X/Y horizontal).
package q1

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val R: Alignment = Alignment.BottomCenter
    @JvmField val T: Alignment.Vertical = Alignment.Top
    @JvmField val U: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val V: Alignment.Vertical = Alignment.Bottom
    @JvmField val W: Alignment.Horizontal = Alignment.Start
    @JvmField val X: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val Y: Alignment.Horizontal = Alignment.End
}
