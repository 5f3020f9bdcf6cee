package app.network

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Connectivity as the pebble repository sees it: [callback] reports network changes through
 * [setConnected], which updates [connected] and emits on [reconnects] when the device comes back
 * online.
 */
class NetworkMonitor(context: Context) {
    var started = false
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = NetworkCallbackAdapter(this, 8)

    @Volatile
    var isOnline = false
    val connected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = connected.asStateFlow()
    val onlineState: StateFlow<Boolean> get() = isConnected

    private val reconnectEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val reconnects: SharedFlow<Boolean> = reconnectEvents

    fun setConnected(value: Boolean) {
        val wasConnected = connected.value
        isOnline = value
        connected.value = value
        if (value && !wasConnected) reconnectEvents.tryEmit(true)
    }
}
