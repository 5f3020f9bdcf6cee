// Stand-in for CameraX's Logger under an invented name: hands on to android.util.Log.
package logging

import android.util.Log

object Logs {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warnWithError(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }
}
