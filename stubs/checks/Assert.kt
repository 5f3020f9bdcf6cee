// Stand-in for Firestore's Assert under an invented name.
package checks

object Assert {
    @JvmStatic
    fun check(condition: Boolean, message: String) {
        if (!condition) {
            throw AssertionError("INTERNAL ASSERTION FAILED: $message")
        }
    }

    @JvmStatic
    fun fail(format: String, vararg args: Any?): Nothing =
        throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
}
