// Stand-in for Media3's ExoPlayerImpl (R8 short name Q3.L_2): its analytics collector `g0` and its
// renderer holders `a` (each with its renderer `e`).
package Q3

class L_2(@JvmField val g0: R3.d_2, @JvmField val a: Array<Holder>) {
    class Holder(@JvmField val e: Any?)
}
