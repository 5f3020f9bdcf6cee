// Stand-in for a Compose foundation text selection gesture observer (R8 short name Z6.r_2; library
// internals): [d] is its selection manager; A(value, position, isStartHandle, adjustment) updates the
// selection.
package Z6

abstract class r_2(@JvmField val d: Any?) {
    abstract fun A(value: g2.w_2, position: Long, isStartHandle: Boolean, adjustment: T0.C)
}
