/*
 * Callback with one method for a successful result and one for a failure Throwable.
 */
package concurrent.futures;

public interface FutureCallback {

    void onSuccess(Object r);

    void onFailure(Throwable t);

}
