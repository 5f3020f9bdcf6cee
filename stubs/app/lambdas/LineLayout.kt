// Stand-in for Compose FlowLayout's line measure policy under an invented name: its main axis.
package app.lambdas

import gestures.Axis

class LineLayout(val axis: Axis)
