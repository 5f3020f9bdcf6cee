// Stand-in for WorkManager's network state tracker helpers: its log tag and the state of the active
// network (library internals under an invented name).
package app.tracker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.net.ConnectivityManagerCompat
import androidx.work.Logger
import app.work.NetworkState

object NetworkLogTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    /** The state of the active network, with [blocked] as the tracker last saw it. */
    @JvmStatic
    fun stateFor(connectivityManager: ConnectivityManager, blocked: Boolean): NetworkState {
        @Suppress("DEPRECATION")
        val info = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        val connected = info != null && info.isConnected
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
        val validated = capabilities != null &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val metered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)
        @Suppress("DEPRECATION")
        val notRoaming = info != null && !info.isRoaming
        return NetworkState(connected, validated, metered, notRoaming, blocked)
    }
}
