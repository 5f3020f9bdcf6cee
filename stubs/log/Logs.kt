// Stand-in for CameraX's Logger under an invented name: hands on to android.util.Log.
package log

import android.util.Log

object Logs {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warnWithCause(tag: String, message: String, cause: Throwable) {
        Log.w(tag, message, cause)
    }
}
