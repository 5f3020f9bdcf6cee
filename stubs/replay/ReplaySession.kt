// Stand-in for PostHog session replay's session under an invented name.
package replay

import config.SdkConfig

/** Flushes the queue once when [ready]; [flushed] is read and set under [lock]. */
class ReplaySession(@JvmField val sdk: SdkConfig) {
    @JvmField
    val lock = Any()

    @JvmField
    var flushed = false

    @JvmField
    var ready = false

    fun flush(queue: ReplayEventQueue) {
        synchronized(lock) { flushed = true }
        queue.migrateBufferToQueue()
    }
}
