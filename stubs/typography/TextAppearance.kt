// Stand-in for Compose's TextStyle under an invented name.
package typography

class TextAppearance(val fontSize: Float = 14f)
