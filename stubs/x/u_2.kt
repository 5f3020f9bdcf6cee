// Stand-in for CameraX's camera implementation (library internals under a shrunk name, R8 x.u_2): v logs,
// a holds the use-case attach state (c: name -> J.M0_2), M recomputes the names of the active use cases;
// h0/g0 the config-and-close flags, u0 the state, U the error, R the state callback, Z the pending
// closes, w/K/L finish the close, reopen now or reopen later, x names an error.
package x

import android.util.Log

class u_2 {
    class AttachState {
        @JvmField val c: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    }

    class StateCallback {
        @JvmField var errors = 0

        fun b() {
            errors++
        }
    }

    @JvmField val a = AttachState()
    @JvmField var activeUseCases: List<Any?> = emptyList()
    @JvmField var h0 = false
    @JvmField var g0 = false
    @JvmField var u0 = 1
    @JvmField var U = 0
    @JvmField val R = StateCallback()
    @JvmField val Z: MutableSet<Any?> = LinkedHashSet()
    @JvmField var closed = false
    @JvmField var reopenedAtOnce: Boolean? = null

    fun v(message: String, throwable: Throwable?) {
        Log.d("Camera", message, throwable)
    }

    fun M() {
        activeUseCases = a.c.filterValues { (it as J.M0_2).e && it.f }.keys.toList()
    }

    fun w() {
        closed = true
    }

    fun K(atOnce: Boolean) {
        reopenedAtOnce = atOnce
    }

    fun L(atOnce: Boolean) {
        reopenedAtOnce = atOnce
    }

    companion object {
        @JvmStatic
        fun x(error: Int): String = "ERROR_$error"
    }
}
