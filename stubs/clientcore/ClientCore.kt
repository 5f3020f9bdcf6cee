// Stand-in for Firestore's FirestoreClient under an invented name.
package clientcore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executors

/** The client's async [queue]; it refuses work once terminated. */
class ClientCore {
    @JvmField
    var terminated = false

    @JvmField
    val queue = ClientQueue()

    fun verifyNotTerminated() {
        check(!terminated) { "The client has already been terminated" }
    }

    /** Runs tasks one at a time off the caller's thread. */
    class ClientQueue {
        private val executor = Executors.newSingleThreadExecutor()

        fun enqueue(task: ClientTask): Task<Void?> {
            val source = TaskCompletionSource<Void?>()
            executor.execute {
                try {
                    task.run()
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }
    }
}
