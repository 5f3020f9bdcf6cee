// Stand-in for Coil's SystemCallbacks under an invented name: whether the device is online, kept
// up to date by a network observer registered on first use while the image loader is alive.
package imageutil

import android.net.ConnectivityManager
import app.core.SharedResources
import imageloader.ImageLoaderImpl
import java.lang.ref.WeakReference
import netobserve.NetworkObserver

class ConnectivityState(loader: ImageLoaderImpl, private val connectivityManager: ConnectivityManager?) {
    @JvmField
    val loaderRef = WeakReference(loader)

    @JvmField
    var online = true

    private var observer: NetworkObserver? = null
    private var shutDown = false

    @Synchronized
    fun checkRegistered() {
        if (observer != null || shutDown) {
            return
        }
        if (loaderRef.get() == null) {
            shutdown()
            return
        }
        val manager = connectivityManager ?: return
        val created = SharedResources(manager, this)
        observer = created
        online = created.isOnline()
    }

    @Synchronized
    fun shutdown() {
        if (shutDown) {
            return
        }
        shutDown = true
        observer?.shutdown()
        loaderRef.clear()
    }
}
