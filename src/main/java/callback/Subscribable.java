/*
 * Single-method interface for registering a Subscriber as an observer.
 */
package callback;

public interface Subscribable {
    void subscribe(Subscriber observer);
}
