// Stand-in for CameraX camera2's CaptureSession (R8 short name x.v0_2): its lock `p`, its configured
// surfaces `q`, whether it is open (`l`) and its debug log (`k`); `c` marks a session finished.
package x

import android.util.Log

class v0_2 {
    @JvmField val p = Any()
    @JvmField var q: List<J.X_2>? = null
    @JvmField var open = false

    fun l(): Boolean = open

    fun k(message: String) {
        Log.d("CaptureSession", message)
    }

    /** Marks the given session finished (no longer open). */
    fun c(session: v0_2) {
        session.open = false
    }
}
