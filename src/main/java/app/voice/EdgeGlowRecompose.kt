package app.voice

/** Restart block of the animated edge: composes it again with the same arguments. */
class EdgeGlowRecompose(val active: Boolean, val colors: List<*>, val intensity: Float, val flags: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        com.bumptech.glide.c_2.renderAnimatedEdge(active, colors, intensity, p1 as a1.k_2, a1.q_2.H(flags or 1))
        return Unit
    }
}
