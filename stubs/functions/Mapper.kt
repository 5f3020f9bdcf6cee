// Stand-in for a float-to-float function under an invented name (a positional threshold).
package functions

fun interface Mapper {
    fun invoke(value: Float): Float
}
