// Stand-in for Guava's Futures.addCallback delivery under an invented name.
package futurecallbacks

import results.FutureResult

object FutureCallbacks {
    @JvmStatic
    fun deliverResult(result: FutureResult?, callback: ResultCallback) = callback.onSuccess(result?.value)

    @JvmStatic
    fun deliverError(error: Throwable, callback: ResultCallback) = callback.onFailure(error.cause ?: error)
}
