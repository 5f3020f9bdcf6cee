// Stand-in for an adaptive limit (library internals under an invented name): its name, its current
// value and the logger that reports increases.
package app.channel

import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Logger

class AdaptiveLimit(@JvmField val name: String, initial: Long) {
    @JvmField val value: AtomicLong = AtomicLong(initial)

    companion object {
        @JvmField val logger: Logger = Logger.getLogger(AdaptiveLimit::class.java.name)
    }
}
