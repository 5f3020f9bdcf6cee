// Stand-in for connectivity_plus's connectivity receiver (a Flutter plugin's Android code, which no
// registry serves): it sends the connectivity names to the Dart side's event sink.
package app.connectivity

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

class ConnectivityWatcher(
    val host: Host,
    val handler: Handler = Handler(Looper.getMainLooper()),
) {
    /** The Dart side's sink while it listens, else null. */
    @Volatile
    var events: EventChannel.EventSink? = null

    class Host(val manager: ConnectivityManager)
}
