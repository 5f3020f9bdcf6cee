// Stand-in for Compose foundation's precondition reporting helper (R8 short name x0.a_2): logs the
// broken condition; the caller goes on.
package x0

object a_2 {
    @JvmStatic
    fun c(message: String) {
        android.util.Log.w("Compose", message)
    }
}
