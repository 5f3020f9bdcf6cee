/*
 * Continuation for PebbleStore.pebbleExists that keeps a string and a Folder across suspensions;
 * resuming stores the result, sets the top bit of label and re-enters pebbleExists with itself.
 */
package app.github;

import app.outbox.Folder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
	public String L$0;
	public Folder L$1;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public RefreshContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.pebbleExists(null, null, this);
	}
}
