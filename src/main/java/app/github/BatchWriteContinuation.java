/*
 * Holds an iterator, a directory item, a store and an int for PebbleStore.deletePebble between
 * suspensions; resuming records the result and re-enters deletePebble with this object.
 */
package app.github;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of a suspended deletePebble call.
 */
public final class BatchWriteContinuation extends ContinuationImpl {
	public Iterator L$0;
	public GitHubDirectoryItem L$1;
	public PebbleStore L$2;
	public int I$0;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public BatchWriteContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit keeps the lower label bits intact and marks this object as one
		// being resumed.
		this.label |= Integer.MIN_VALUE;
		return this.this$0.deletePebble(null, null, this);
	}
}
