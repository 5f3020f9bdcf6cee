// Stand-in for Compose's inline-class precondition helper (R8 short name z0.a_2): a throws
// IllegalArgumentException with the message.
package z0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
