// Stand-in for Play services' Preconditions under its shrunk name (R8 p8.t_2): f checkNotNull,
// e checkNotEmpty with a message.
package p8

object t_2 {
    @JvmStatic
    fun <T> f(reference: T?): T = reference ?: throw NullPointerException("null reference")

    @JvmStatic
    fun e(string: String?, message: Any): String {
        if (string.isNullOrEmpty()) throw IllegalArgumentException(message.toString())
        return string
    }
}
