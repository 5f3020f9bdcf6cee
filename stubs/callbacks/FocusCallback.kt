// Stand-in for a foundation rectangle provider (library internals, kind 19, the only kind the code makes):
// gives the bounds it was made with.
package callbacks

import geometry.FocusBounds

class FocusCallback(private val bounds: FocusBounds, @JvmField val kind: Int) : () -> FocusBounds? {
    override fun invoke(): FocusBounds? = bounds
}
