// Stand-in for Coil's Precision under an invented name.
package request

enum class Precision { EXACT, INEXACT, AUTOMATIC }
