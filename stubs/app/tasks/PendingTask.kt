// Stand-in for the firebase_messaging plugin's posted background-message task (plugin code under an
// invented name): kind 10 hands [a] (the message intent) to the background executor and counts [b]
// (the latch) down once it is handled.
package app.tasks

import android.content.Intent
import java.util.concurrent.CountDownLatch

class PendingTask(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            10 -> io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.S
                .executeDartCallbackInBackgroundIsolate(a as Intent, b as CountDownLatch?)
        }
    }
}
