// Stand-in for Compose runtime's error helpers (R8 short name a1.l_2): `b` is composeRuntimeError.
package a1

object l_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
