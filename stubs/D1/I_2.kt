// Stand-in for Compose's PathFillType under its shrunk name (R8 D1.I_2): `a` is NonZero (0).
package D1

object I_2 {
    @JvmField val a: Int = 0
}
