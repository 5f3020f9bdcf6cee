/*
 * Wraps a delegate continuation so that it is resumed at most once, and so that a value arriving
 * before the caller checks is returned directly instead of being forwarded. The volatile result
 * field is a small state machine, changed only by compare-and-set through resultUpdater. From
 * UNDECIDED it moves to the value if resumeWith comes first, or to COROUTINE_SUSPENDED if
 * getOrThrow comes first. A later resumeWith then moves it to RESUMED and forwards the value to
 * the delegate.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import intrinsics.CoroutineSuspendMarker;
import frames.CoroutineStackFrame;
import core.Failure;

public final class SafeContinuation implements Continuation2, CoroutineStackFrame {
	public final Continuation2 delegate;
	private volatile Object result;

	public SafeContinuation(Continuation2 delegate, CoroutineSuspendMarker result) {
		this.delegate = delegate;
		this.result = result;
	}

	@Override
	public final CoroutineStackFrame getCallerFrame() {
		Continuation2 continuation = delegate;
		if (continuation instanceof CoroutineStackFrame) {
			return (CoroutineStackFrame) continuation;
		} else {
			return null;
		}
	}

	@Override
	public final CoroutineContext getContext() {
		return delegate.getContext();
	}

	@Override
	public final void resumeWith(Object result) {
		while (true) {
			Object cur = this.result;
			// The inner loop retries the CAS only while the state is still UNDECIDED; if another
			// thread changed it, continue re-reads the state and takes the matching branch.
			if (cur == CoroutineSuspendMarker.UNDECIDED) {
				do {
					if (resultUpdater.compareAndSet(this, CoroutineSuspendMarker.UNDECIDED, result)) return;
				} while (resultUpdater.get(this) == CoroutineSuspendMarker.UNDECIDED);
				continue;
			}
			// Anything other than COROUTINE_SUSPENDED here means an earlier resume already stored
			// a value or set RESUMED, so this call is rejected.
			if (cur != CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
				throw new IllegalStateException("Already resumed");
			}
			do {
				if (resultUpdater.compareAndSet(
						this,
						CoroutineSuspendMarker.COROUTINE_SUSPENDED,
						CoroutineSuspendMarker.RESUMED
				)) {
					delegate.resumeWith(result);
					return;
				}
			} while (resultUpdater.get(this) == CoroutineSuspendMarker.COROUTINE_SUSPENDED);
		}
	}

	@Override
	public final String toString() {
		return "SafeContinuation for " + delegate;
	}

	public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> resultUpdater = AtomicReferenceFieldUpdater.newUpdater(
			SafeContinuation.class,
			Object.class,
			"result"
	);

	public final Object getOrThrow() throws Throwable {
		Object cur = this.result;
		if (cur == CoroutineSuspendMarker.UNDECIDED) {
			AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = resultUpdater;
			do {
				if (updater.compareAndSet(this, CoroutineSuspendMarker.UNDECIDED, CoroutineSuspendMarker.COROUTINE_SUSPENDED)) return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
			} while (updater.get(this) == CoroutineSuspendMarker.UNDECIDED);
			cur = this.result;
		}
		// RESUMED means the value already went to the delegate, so the caller still sees a
		// suspension. Example: resumeWith(42) before getOrThrow stores 42 and this returns 42; if
		// getOrThrow runs first, it returns COROUTINE_SUSPENDED and a later resumeWith(42) passes
		// 42 to the delegate.
		if (cur == CoroutineSuspendMarker.RESUMED) {
			return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
		} else if (cur instanceof Failure) {
			throw ((Failure) cur).exception;
		} else {
			return cur;
		}
	}
}
