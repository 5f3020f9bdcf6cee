/*
 * A context consisting of one entry, identified by its key.
 */
package coroutines;

public interface ContextElement extends CoroutineContext {
	CoroutineKey getKey();
}
