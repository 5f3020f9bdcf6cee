// Stand-in for the cache field of material-icons' Filled.Pause under its shrunk name (K3.c_2.e): the
// compiled-form code builds the vector once and keeps it here.
// Stand-in for Media3's Assertions under its shrunk name (R8 K3.c_2): `i` checkNotNull, `l` checkState; the field `d` is the
// all-inclusive icon a merged class keeps once built.
package K3

object c_2 {
    @JvmField var e: D1.f_2? = null

    @JvmField var d: D1.f_2? = null

    /** checkNotNull with a message. */
    @JvmStatic
    fun <T> i(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())

    /** checkState with a message. */
    @JvmStatic
    fun l(message: Any?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message.toString())
    }
}
