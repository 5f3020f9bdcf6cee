// Stand-in for a foundation rectangle provider (library internals, kind 19, the only kind the code makes):
// gives the bounds it was made with.
package callbacks

import androidx.compose.ui.geometry.Rect

class FocusCallback(private val bounds: Rect, @JvmField val kind: Int) : () -> Rect? {
    override fun invoke(): Rect? = bounds
}
