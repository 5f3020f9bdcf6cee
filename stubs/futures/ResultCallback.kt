// Stand-in for Guava's FutureCallback under an invented name.
package futures

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(error: Throwable)
}
