// Stand-in for Firestore's AsyncQueue, its timer ids and background executor under invented names.
package async

import android.os.Handler
import android.os.Looper
import handles.MultiHandle
import java.util.concurrent.Executor
import java.util.concurrent.Executors

enum class TimerKind { CONNECTIVITY_ATTEMPT_TIMER, ONLINE_STATE_TIMEOUT, LISTEN_STREAM_IDLE }

class TaskQueue(looper: Looper) {
    private val handler = Handler(looper)

    /** Runs [task] after [delayMs]; the handle's cancel() stops it. */
    fun enqueueAfterDelay(kind: TimerKind, delayMs: Long, task: Runnable): MultiHandle {
        handler.postDelayed(task, kind, delayMs)
        return MultiHandle(kind) { handler.removeCallbacks(task, kind) }
    }
}

object BackgroundExecutors {
    @JvmField
    val background: Executor = Executors.newCachedThreadPool()
}
