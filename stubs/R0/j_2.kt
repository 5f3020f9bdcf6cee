// Stand-in for Compose foundation's CoreTextField semantics node internals (R8 short name R0.j_2;
// library internals): g0 its offset mapping (i = original to transformed), e0 whether it is enabled,
// b0 its value, h0 its selection manager, c0 its state with the value-change callback v.
package R0

abstract class j_2 {
    fun interface OffsetMapping {
        fun i(offset: Int): Int
    }

    interface FieldState {
        val v: (g2.w_2) -> Any?
    }

    abstract val g0: OffsetMapping
    abstract val e0: Boolean
    abstract val b0: g2.w_2
    abstract val h0: T0.n0_2
    abstract val c0: FieldState
}
