// Stand-in for the firebase_messaging plugin's background service (plugin code; the plugin is not on the
// class path): the intents queued before the background isolate is ready ([R]) and the background
// executor ([S]).
package io.flutter.plugins.firebase.messaging

import android.content.Intent
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class FlutterFirebaseMessagingBackgroundService : a_2() {
    override fun onBind(intent: Intent?): android.os.IBinder? = null

    /** The background executor: [b] says whether the Dart callback dispatcher is ready. */
    class BackgroundExecutor {
        @JvmField val b: AtomicBoolean = AtomicBoolean(false)
        @JvmField val handled: MutableList<Intent> = Collections.synchronizedList(ArrayList())

        fun executeDartCallbackInBackgroundIsolate(intent: Intent, latch: CountDownLatch?) {
            handled.add(intent)
            latch?.countDown()
        }
    }

    companion object {
        @JvmField val R: MutableList<Intent> = Collections.synchronizedList(LinkedList())
        @JvmField val S: BackgroundExecutor = BackgroundExecutor()
    }
}
