/*
 * Base for a context entry that is itself a one-element context. Lookup, removal and combining are
 * handed to ContextOps with this element as the receiver, and the key is fixed at construction.
 */
package coroutines;

import functions.Function2;
import contexts.ContextOps;

public abstract class AbstractContextElement implements ContextElement {
	public final CoroutineKey key;

	public AbstractContextElement(CoroutineKey key) {
		this.key = key;
	}

	/**
	 * Folding visits only this element, so fold(x, op) returns op.invoke(x, this).
	 */
	@Override
	public final Object fold(Object initial, Function2 operation) {
		return operation.invoke(initial, this);
	}

	@Override
	public ContextElement get(CoroutineKey key) {
		return ContextOps.getElement(this, key);
	}

	@Override
	public final CoroutineKey getKey() {
		return key;
	}

	@Override
	public CoroutineContext minusKey(CoroutineKey key) {
		return ContextOps.removeKey(this, key);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return ContextOps.combine(this, context);
	}
}
