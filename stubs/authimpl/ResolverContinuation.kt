// Stand-in for the firebase_auth plugin's resolver continuation under an invented name.
package authimpl

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import firebaseauth.MultiFactorResolverEntry

/** Passes the sign-in task of [resolver] on as it finished. */
class ResolverContinuation(val resolver: MultiFactorResolverEntry, val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = task
}
