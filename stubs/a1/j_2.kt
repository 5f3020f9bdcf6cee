// Stand-in for Compose's Composer.Companion (R8 short name a1.j_2): `a` is Composer.Empty, the value
// rememberedValue gives for an empty slot (a1.H_2.P turns the real marker into this one).
package a1

object j_2 {
    @JvmField val a: c_2 = c_2()
}
