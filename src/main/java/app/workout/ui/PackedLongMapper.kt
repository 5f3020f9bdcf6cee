/*
 * Packs high and low into one Long for n2.j_2, ignoring the density.
 */
package app.workout.ui

class PackedLongMapper(
    private val high: Int,
    private val low: Int
) : kotlin.jvm.functions.Function1<androidx.compose.ui.unit.Density, n2.j_2> {
    override fun invoke(density: androidx.compose.ui.unit.Density): n2.j_2 {
        // Masking keeps a negative low, e.g. -1, from sign-extending over high's 32 bits.
        val packed = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
        return n2.j_2(packed)
    }
}
