// Stand-in for PostHog's logcat capture for session replay (library internals under invented names):
// the collector's state, and the parser of one `logcat -v threadtime` line.
package logcat

import com.posthog.PostHogConfig
import com.posthog.PostHogInterface
import java.util.Calendar
import java.util.GregorianCalendar

class ReplayClient(private val client: PostHogInterface) {
    fun isReplayActive(): Boolean = client.isSessionReplayActive()
}

class LogcatCollector(val config: PostHogConfig, val client: ReplayClient?) {
    @Volatile
    var running: Boolean = false
}

/** One parsed line: b level, c time, d tag, e message. */
class LogcatEntry(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)

class LogcatParser {
    private val line = Regex("""^(\d\d)-(\d\d) (\d\d):(\d\d):(\d\d)\.(\d{3})\s+\d+\s+\d+\s+([VDIWEF])\s+([^:]*):\s?(.*)$""")

    fun parse(text: String): LogcatEntry? {
        val match = line.find(text) ?: return null
        val g = match.groupValues
        val calendar = GregorianCalendar()
        calendar.set(Calendar.MONTH, g[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, g[2].toInt())
        calendar.set(Calendar.HOUR_OF_DAY, g[3].toInt())
        calendar.set(Calendar.MINUTE, g[4].toInt())
        calendar.set(Calendar.SECOND, g[5].toInt())
        calendar.set(Calendar.MILLISECOND, g[6].toInt())
        val level = when (g[7]) {
            "E", "F" -> "error"
            "W" -> "warn"
            "I" -> "info"
            else -> "debug"
        }
        return LogcatEntry(level, calendar, g[8], g[9])
    }
}
