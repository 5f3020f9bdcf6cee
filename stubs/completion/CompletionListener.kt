// Stand-in for Firestore's gRPC call completion (library internals under an invented name). Kind 4:
// once the call is open, runs it with the request and completes the result with the response.
package completion

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import datastore.GrpcCall

class CompletionListener(val kind: Int, val channel: Any?, val result: TaskCompletionSource<Any>, val request: Any) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val failure = task.exception
        if (failure != null) {
            result.setException(failure)
            return
        }
        try {
            result.setResult((task.result as GrpcCall).call(request))
        } catch (e: Exception) {
            result.setException(e)
        }
    }
}
