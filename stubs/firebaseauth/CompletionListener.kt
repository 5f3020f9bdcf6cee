// Stand-in for the firebase_auth plugin's task completion listener under an invented name.
package firebaseauth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import errors.ExceptionMapper

/** Hands a finished task's result or error to [callback]. */
class CompletionListener(val callback: ReplyCallback, val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            callback(Result.success(task.result))
        } else {
            callback(Result.failure(ExceptionMapper.toChannelError(task.exception ?: Exception("Task failed"))))
        }
    }
}
