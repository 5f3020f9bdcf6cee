// Stand-in for ConstraintLayout's BasicMeasure.Measurer under an invented name.
package layoutsolver

import constraints.Widget
import measure.MeasureSpecs

interface Measurer {
    fun measure(widget: Widget, measure: MeasureSpecs)
}
