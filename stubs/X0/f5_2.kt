// Stand-in for R8's outlined enum-name helper of CameraX's video source state (X0.f5_2.C): the name of
// the 1-based state number.
package X0

object f5_2 {
    @JvmStatic
    fun C(state: Int): String = when (state) {
        1 -> "ACTIVE_STREAMING"
        2 -> "ACTIVE_NON_STREAMING"
        3 -> "INACTIVE"
        else -> "null"
    }
}
