package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Follows the default network through a [NetworkCallbackAdapter] of kind
 * [NetworkCallbackAdapter.KIND_MAIN] and runs [listeners] whenever a network becomes available.
 * The adapter reads and writes the state fields under [lock].
 */
class ReloadLoop(private val connectivityManager: ConnectivityManager) {
    val lock = Any()

    /** The callback currently registered; callbacks from any other one are ignored. */
    var activeCallback: NetworkCallbackAdapter? = null
    var network: Network? = null
    var capabilities: Set<Int> = emptySet()
    var connected = false
    val listeners: MutableList<() -> Unit> = ArrayList()

    /**
     * Registers a new callback in place of the current one, so the network state is read again;
     * late callbacks of the replaced one are ignored.
     */
    fun reload() {
        val callback = NetworkCallbackAdapter(this, NetworkCallbackAdapter.KIND_MAIN)
        val previous = synchronized(lock) {
            val old = activeCallback
            activeCallback = callback
            old
        }
        if (previous != null) {
            connectivityManager.unregisterNetworkCallback(previous)
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    /** Unregisters the current callback and clears the network state. */
    fun unregister() {
        val previous = synchronized(lock) {
            val old = activeCallback
            activeCallback = null
            network = null
            connected = false
            capabilities = emptySet()
            old
        } ?: return
        connectivityManager.unregisterNetworkCallback(previous)
    }

    companion object {
        /** The NET_CAPABILITY_* values that [capabilities] holds. */
        fun capabilitiesOf(capabilities: NetworkCapabilities): Set<Int> =
            capabilities.capabilities.toSet()
    }
}
