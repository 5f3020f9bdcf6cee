// Stand-in for Glide's UI-thread handler access (library internals under an invented name).
package app.handlers

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
