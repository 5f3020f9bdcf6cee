// Stand-in for ConstraintLayout's BasicMeasure.Measure under an invented name: what to measure a
// widget with, and what the measurer answered.
package measure

class MeasureSpecs {
    @JvmField
    var horizontal = 0

    @JvmField
    var vertical = 0

    @JvmField
    var width = 0

    @JvmField
    var height = 0

    @JvmField
    var strategy = 0

    @JvmField
    var measuredWidth = 0

    @JvmField
    var measuredHeight = 0

    @JvmField
    var measuredHasBaseline = false

    @JvmField
    var measuredBaseline = 0

    @JvmField
    var needsSolverPass = false
}
