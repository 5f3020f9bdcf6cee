/*
 * Continuation for PebbleStore.fetchBlob with the same slots as the fetchDirectory one (a string,
 * a Mutex and an int); resuming stores the result, flags label and re-enters fetchBlob with
 * itself.
 */
package app.github;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class PageLoadContinuationB extends ContinuationImpl {
	public String L$0;
	public Mutex L$1;
	public int I$0;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public PageLoadContinuationB(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.fetchBlob(null, this);
	}
}
