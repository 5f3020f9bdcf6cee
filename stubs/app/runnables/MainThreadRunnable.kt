// Stand-in for the runnable connectivity_plus posts to the main thread (library internals under an
// invented name); [kind] selects what it runs.
package app.runnables

import app.connectivity.ConnectivityWatcher

class MainThreadRunnable(
    val kind: Int,
    val target: Any,
    val value: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Sends the connectivity names to the Dart side, if it listens.
            6 -> (target as ConnectivityWatcher).events?.success(value)
        }
    }
}
