// Stand-in for Firestore's BackgroundQueue under an invented name: runs tasks on background threads;
// drain() waits until every task given so far has finished.
package tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

class BackgroundQueue : Executor {
    private val completed = Semaphore(0)
    private var pending = 0

    override fun execute(task: Runnable) {
        pending++
        POOL.execute {
            try {
                task.run()
            } finally {
                completed.release()
            }
        }
    }

    fun drain() {
        completed.acquireUninterruptibly(pending)
        pending = 0
    }

    private companion object {
        val POOL: Executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "BackgroundQueue").apply { isDaemon = true }
        }
    }
}
