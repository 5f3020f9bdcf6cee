/*
 * Continuation for PebbleStore.fetchTree that keeps a Mutex and an int between suspensions;
 * resuming stores the result, sets the sign bit of label and calls fetchTree again with itself.
 */
package app.github;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RepoSyncContinuation extends ContinuationImpl {
	public Mutex L$0;
	public int I$0;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public RepoSyncContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.fetchTree(this);
	}
}
