// Stand-in for Firestore's Executors.DIRECT_EXECUTOR under an invented name: runs a task at once on
// the calling thread.
package tasks

import java.util.concurrent.Executor

object DirectExecutors {
    @JvmField
    val direct: Executor = Executor { it.run() }
}
