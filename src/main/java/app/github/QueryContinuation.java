package app.github;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Saved state of a suspended persistIndex call.
 */
public final class QueryContinuation extends ContinuationImpl {
	public MutexImpl L$0;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public QueryContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label to mark a resume.
		this.label |= Integer.MIN_VALUE;
		// Re-enters with this object; the suspension marker or the result passes through as it is.
		return this.this$0.persistFolders(this);
	}
}
