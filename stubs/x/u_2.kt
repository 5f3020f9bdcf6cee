// Stand-in for CameraX's camera implementation (library internals under a shrunk name, R8 x.u_2): v logs,
// a holds the use-case attach state (c: name -> J.M0_2), M recomputes the names of the active use cases.
package x

import android.util.Log

class u_2 {
    class AttachState {
        @JvmField val c: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    }

    @JvmField val a = AttachState()
    @JvmField var activeUseCases: List<Any?> = emptyList()

    fun v(message: String, throwable: Throwable?) {
        Log.d("Camera", message, throwable)
    }

    fun M() {
        activeUseCases = a.c.filterValues { (it as J.M0_2).e && it.f }.keys.toList()
    }
}
