// Stand-in for PostHog's error logging helper under an invented name.
package logging

import config.SdkLogger

object LogFormat {
    /** Logs [prefix], the error and [end] as one line. */
    @JvmStatic
    fun log(prefix: String, error: Throwable, end: Char, logger: SdkLogger) {
        logger.log("$prefix$error$end")
    }
}
