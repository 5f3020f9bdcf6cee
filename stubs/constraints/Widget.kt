// Stand-in for ConstraintLayout's ConstraintWidget under an invented name: its size, minimum size,
// baseline, ratio and per-axis dimension behaviours (1 fixed, 2 wrap, 3 match constraint, 4 match
// parent) with their match-constraint defaults.
package constraints

open class Widget {
    @JvmField
    val dimensionBehaviours = intArrayOf(1, 1)

    @JvmField
    val matchDefaults = intArrayOf(0, 0)

    @JvmField
    var ratio = 0.0f

    @JvmField
    var hasBaseline = false

    @JvmField
    var minWidth = 0

    @JvmField
    var minHeight = 0

    private var currentWidth = 0
    private var currentHeight = 0
    private var baselineDistance = 0

    fun width(): Int = currentWidth

    fun height(): Int = currentHeight

    fun baseline(): Int = baselineDistance

    fun applyWidth(width: Int) {
        currentWidth = if (width < minWidth) minWidth else width
    }

    fun applyHeight(height: Int) {
        currentHeight = if (height < minHeight) minHeight else height
    }

    fun applyBaseline(baseline: Int) {
        baselineDistance = baseline
        hasBaseline = baseline > 0
    }
}
