// Stand-in name for CallbackToFutureAdapter.getFuture: hands on to androidx.concurrent.futures.
package cameracore

import androidx.concurrent.futures.CallbackToFutureAdapter
import concurrent.CompleterFuture
import concurrent.FutureResolver

object CompleterFutures {
    fun getFuture(resolver: FutureResolver): CompleterFuture = CallbackToFutureAdapter.getFuture(resolver)
}
