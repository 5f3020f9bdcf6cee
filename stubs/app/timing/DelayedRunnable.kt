// Stand-in for the delayed runnable connectivity_plus posts after a network is lost (library
// internals under an invented name); [kind] selects what it runs.
package app.timing

import app.capabilities.CapabilityConverter
import app.connectivity.ConnectivityWatcher

class DelayedRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Sends the current connectivity of the active network to the Dart side, if it listens.
            12 -> {
                val watcher = target as ConnectivityWatcher
                val manager = watcher.host.manager
                val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
                watcher.events?.success(CapabilityConverter.convert(capabilities))
            }
        }
    }
}
