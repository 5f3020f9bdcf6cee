// Stand-in for a library logging helper (library internals under an invented name): hands on to android.util.Log.
package app.util

import android.util.Log

object LogUtil {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
