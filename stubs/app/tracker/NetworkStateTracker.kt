// Stand-in for WorkManager's network state tracker (library internals under an invented name): it
// keeps the last state it emitted and the blocked flag of the active network.
package app.tracker

import android.net.ConnectivityManager
import app.work.NetworkState

class NetworkStateTracker(val connectivityManager: ConnectivityManager) {
    val lock = Any()
    var blocked = false

    /** The last emitted state, or null before the first one. */
    var state: NetworkState? = null
        private set

    fun computeState(): NetworkState = NetworkLogTags.stateFor(connectivityManager, blocked)

    fun emit(newState: NetworkState) {
        synchronized(lock) {
            state = newState
        }
    }
}
