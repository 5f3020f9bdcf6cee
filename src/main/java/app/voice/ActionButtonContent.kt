package app.voice

/** The round button's content: its icon, described by [label], tinted [tint], 20 dp. */
class ActionButtonContent(val icon: D1.f_2?, val label: String?, val tint: Long) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as a1.H_2
        if (((p2 as Int) and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            X0.A2_2.b(icon!!, label, y0.C0_2.k(q1.n.a, 20f), tint, composer, 0, 0)
        }
        return Unit
    }
}
