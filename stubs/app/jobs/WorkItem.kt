// Stand-in for a JobIntentService work item (library internals under an invented name).
package app.jobs

import android.content.Intent

interface WorkItem {
    val intent: Intent

    fun complete()
}
