// Stand-in for the runnable Glide's framework connectivity monitor posts to the main thread
// (library internals under an invented name); [kind] selects what it runs.
package app.dispatch

import app.network.NetworkCallbackAdapter
import com.bumptech.glide.manager.ConnectivityMonitor

class NetworkRunnable(
    val callback: Any,
    val connected: Boolean,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Hands the connectivity change to the listener the callback was made for.
            1 -> ((callback as NetworkCallbackAdapter).target as ConnectivityMonitor.ConnectivityListener)
                .onConnectivityChanged(connected)
        }
    }
}
