// Stand-in for Guava's FutureCallback as the code uses it, under an invented name.
package futurecallbacks

interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(error: Throwable)
}
