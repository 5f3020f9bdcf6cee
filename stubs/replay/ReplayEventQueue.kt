// Stand-in for PostHog session replay's event queue under an invented name.
package replay

import com.google.firebase.messaging.A_2
import com.posthog.PostHogEvent
import config.SdkConfig
import connection.ReplayConnection
import java.io.File

/** Events kept in memory ([pendingEvents]) or buffered in files ([buffer]) until the queue takes them. */
class ReplayEventQueue(@JvmField val sdk: SdkConfig, bufferDir: File) {
    @JvmField
    var reloadLoop: ReplayConnection? = null

    @JvmField
    val buffer = A_2(sdk, bufferDir)

    @JvmField
    val pendingEvents: MutableList<PostHogEvent> = ArrayList()

    val queued = ArrayList<String>()

    /** Moves the buffered event files' names to the queue. */
    @Suppress("UNCHECKED_CAST")
    fun migrateBufferToQueue() {
        synchronized(buffer.e!!) {
            val names = buffer.d as ArrayList<String>
            queued.addAll(names)
            names.clear()
        }
    }
}
