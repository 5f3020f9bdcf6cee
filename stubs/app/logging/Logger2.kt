// Stand-in for WorkManager's logger access (library internals under an invented name); hands on to
// androidx.work.Logger.
package app.logging

import androidx.work.Logger

class Logger2 private constructor(private val logger: Logger) {
    fun log(tag: String, message: String) {
        logger.debug(tag, message)
    }

    companion object {
        @JvmStatic
        fun get(): Logger2 = Logger2(Logger.get())
    }
}
