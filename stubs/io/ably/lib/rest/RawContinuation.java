// Stand-in support for the R8-merged lambda class b_2: a Play services Task continuation whose
// result each kind chooses (a Task for continueWithTask, a value for continueWith).
package io.ably.lib.rest;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public abstract class RawContinuation<R> implements Continuation<Object, R> {
    @Override
    @SuppressWarnings("unchecked")
    public R then(Task<Object> task) throws Exception {
        return (R) thenAny(task);
    }

    protected abstract Object thenAny(Task<?> task) throws Exception;
}
