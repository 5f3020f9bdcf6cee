// Stand-in for ConstraintLayout's ConstraintWidgetContainer under an invented name: its children,
// optimization level and dependency graph. layout() keeps each child within the container's size
// and marks the graph rebuilt; no constraint solving is modelled.
package constraints

open class WidgetContainer : Widget() {
    @JvmField
    val children = ArrayList<Widget>()

    @JvmField
    var optimizationLevel = 0

    @JvmField
    val graph = DependencyGraph()

    fun layout() {
        for (child in children) {
            if (child.width() > width()) {
                child.applyWidth(width())
            }
            if (child.height() > height()) {
                child.applyHeight(height())
            }
        }
        graph.invalidated = false
    }
}
