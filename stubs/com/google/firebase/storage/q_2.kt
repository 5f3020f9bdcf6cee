// Stand-in for an R8-merged Firebase lambda (com.google.firebase.storage.q_2). Kind 1: fails a
// TaskCompletionSource with a task's error.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource

class q_2(@JvmField val a: TaskCompletionSource<*>, @JvmField val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        a.setException(e)
    }
}
