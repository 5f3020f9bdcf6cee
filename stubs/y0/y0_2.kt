// Stand-in for foundation-layout's RowMeasurePolicy (R8 short name y0.y0_2): a real MeasurePolicy.
package y0

typealias y0_2 = androidx.compose.ui.layout.MeasurePolicy
