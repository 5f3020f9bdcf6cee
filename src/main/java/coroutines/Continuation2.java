package coroutines;

/**
 * Continuation after a suspension point that returns a value of type {@code T}.
 */
public interface Continuation2<T> {
  /**
   * Returns the context of this continuation.
   */
  CoroutineContext getContext();

  /**
   * Resumes the execution of the corresponding coroutine with the given result.
   */
  void resumeWith(Object result);
}
