/*
 * Continuation for PebbleStore.loadPebble that holds a string, a Folder and a Pebble across
 * suspensions; invokeSuspend stores the incoming result, sets the top label bit and calls
 * loadPebble again with itself.
 */
package app.github;

import app.outbox.Folder;
import app.outbox.Pebble;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlobFetchContinuation extends ContinuationImpl {
	public String L$0;
	public Folder L$1;
	public Pebble L$2;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public BlobFetchContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.loadPebble(null, null, this);
	}
}
