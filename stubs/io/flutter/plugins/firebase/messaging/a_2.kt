// Stand-in for the firebase_messaging plugin's JobIntentService base (plugin code under an R8 short
// name): the job engine [a] (on API 26+), the compat work queue [e], and c(), which marks the current
// processor finished.
package io.flutter.plugins.firebase.messaging

import android.app.Service
import android.app.job.JobParameters

abstract class a_2 : Service() {
    /** The job service engine: its lock, the running job's parameters and the service it serves. */
    class Engine(@JvmField val service: Service) {
        @JvmField val lock: Any = Any()
        @JvmField var params: JobParameters? = null
    }

    @JvmField var a: Engine? = null
    @JvmField val e: ArrayList<Any?> = ArrayList()
    @JvmField var processor: Runnable? = null

    fun c() {
        synchronized(e) {
            processor = null
        }
    }
}
