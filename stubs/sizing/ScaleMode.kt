// Stand-in for Coil's Scale under an invented name.
package sizing

enum class ScaleMode { FILL, FIT }
