/*
 * Continuation for PebbleStore.loadCachedPebble that keeps two strings, two untyped values, two
 * Pebbles and a MutexImpl across suspensions.
 */
package app.github;

import app.outbox.Pebble;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Saved state of a suspended loadCachedPebble call.
 */
public final class ContentSyncContinuation extends ContinuationImpl {
	public String L$0;
	public String L$1;
	public Object L$2;
	public Pebble L$3;
	public Object L$4;
	public Pebble L$5;
	public MutexImpl L$6;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public ContentSyncContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit leaves the lower label bits as they were; the result is stored
		// first, then loadCachedPebble is re-entered with null arguments and this object.
		this.label |= Integer.MIN_VALUE;
		return this.this$0.loadCachedPebble(null, null, this);
	}
}
