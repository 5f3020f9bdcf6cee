// Stand-in for Compose's MeasurePolicy as a node holds it, under an invented name.
package layout

interface LayoutPolicy
