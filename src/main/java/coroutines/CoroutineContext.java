/*
 * Operations of a keyed context: fold over elements, lookup and removal by key, and combining with
 * another context.
 */
package coroutines;

import functions.Function2;

public interface CoroutineContext {
	public Object fold(Object initial, Function2 operation);
	public ContextElement get(CoroutineKey key);
	public CoroutineContext minusKey(CoroutineKey key);
	public CoroutineContext plus(CoroutineContext context);
}
