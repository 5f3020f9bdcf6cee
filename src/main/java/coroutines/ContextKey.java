package coroutines;

/**
 * Singleton key for a context element.
 */
public final class ContextKey implements CoroutineKey {
	/**
	 * Shared instance used as the key; a new ContextKey would be a different object.
	 */
	public static final ContextKey instance = new ContextKey();
}
