// Stand-in for JobIntentService's wrapper of a JobWorkItem (library internals under an invented name):
// complete() tells the job engine that the item is done.
package app.jobs

import android.app.job.JobWorkItem
import android.content.Intent

class JobWorkItemWrapper(
    @JvmField val engine: io.flutter.plugins.firebase.messaging.a_2.Engine,
    @JvmField val item: JobWorkItem,
) : WorkItem {
    override val intent: Intent
        get() = item.intent

    override fun complete() {
        synchronized(engine.lock) {
            engine.params?.completeWork(item)
        }
    }
}
