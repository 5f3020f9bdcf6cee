// Stand-in for Compose foundation's SelectionAdjustment values (R8 short name T0.C; internal to the
// library): [d] is the word adjustment.
package T0

class C(@JvmField val name: String) {
    companion object {
        @JvmField val d: C = C("Word")
    }
}
