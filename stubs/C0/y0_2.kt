// Stand-in for the restart block of a merged Compose foundation placeholder (R8 short name C0.y0_2;
// library internals): composes it again with the same content.
package C0

class y0_2(@JvmField val state: k1.f_2, @JvmField val flags: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        com.bumptech.glide.c_2.renderPlaceholder(state, p1 as a1.k_2, a1.q_2.H(flags or 1))
        return Unit
    }
}
