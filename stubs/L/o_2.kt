// Stand-in for Firestore's Assert (R8 short name L.o_2): `J` is hardAssert.
package L

object o_2 {
    @JvmStatic
    fun J(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }
}
