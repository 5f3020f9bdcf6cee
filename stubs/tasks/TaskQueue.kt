// Stand-in for Firestore's AsyncQueue under an invented name: one thread runs the queue's work;
// delayedTasks are the delayed tasks still waiting.
package tasks

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class TaskQueue {
    @Volatile
    private var thread: Thread? = null

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "TaskQueue").also {
            it.isDaemon = true
            thread = it
        }
    }

    @JvmField
    val delayedTasks = ArrayList<Any?>()

    /** Fails unless called on the queue's own thread. */
    fun assertOnQueue() {
        val current = Thread.currentThread()
        if (current !== thread) {
            throw AssertionError(
                "INTERNAL ASSERTION FAILED: We are running on the wrong thread. Expected to be on the " +
                    "AsyncQueue thread ${thread?.name} but was ${current.name}"
            )
        }
    }
}
