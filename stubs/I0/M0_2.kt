// Stand-in for Compose foundation's TextFieldScrollerPosition (R8 short name I0.M0_2; library
// internals): the scroll offset [a] and its maximum [b], as real float snapshot states.
package I0

class M0_2 {
    @JvmField val a: a1.i0_2 = a1.i0_2(0f)
    @JvmField val b: a1.i0_2 = a1.i0_2(0f)
}
