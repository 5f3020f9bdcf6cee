// Stand-in for R8's outlined enum-name helper of CameraX's video source state (X0.f5_2.C): the name of
// the 1-based state number. Also R8's outlined composer sequences of compiled-form Compose: `t` ends
// three groups in a row (each flag as Composer.end takes it), `m` starts and ends a replace group and
// gives the exception of an unmatched `when`.
package X0

object f5_2 {
    @JvmStatic
    fun C(state: Int): String = when (state) {
        1 -> "ACTIVE_STREAMING"
        2 -> "ACTIVE_NON_STREAMING"
        3 -> "INACTIVE"
        else -> "null"
    }

    @JvmStatic
    fun t(composer: a1.k_2, first: Boolean, second: Boolean, third: Boolean) {
        val comp = composer as a1.H_2
        comp.p(first)
        comp.p(second)
        comp.p(third)
    }

    @JvmStatic
    fun m(key: Int, composer: a1.k_2, node: Boolean): NoWhenBranchMatchedException {
        val comp = composer as a1.H_2
        comp.b0(key)
        comp.p(node)
        return NoWhenBranchMatchedException()
    }
}
