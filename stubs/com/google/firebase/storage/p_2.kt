// Stand-in for an R8-merged Firebase lambda (com.google.firebase.storage.p_2). Kind 1: completes a
// TaskCompletionSource with a task's value.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

class p_2(@JvmField val a: TaskCompletionSource<*>, @JvmField val kind: Int) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: Any?) {
        (a as TaskCompletionSource<Any?>).setResult(value)
    }
}
