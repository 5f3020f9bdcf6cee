// Stand-in for a reopen holder (library internals under a shrunk name, R8 ad.l0_2): b cancelled, d the
// camera's reopen step.
package ad

class l0_2(@JvmField val d: Any?) {
    @JvmField var b = false
}
