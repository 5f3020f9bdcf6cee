// Stand-in name for CallbackToFutureAdapter.getFuture: hands on to androidx.concurrent.futures.
package cameracore

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
object CompleterFutures {
    fun getFuture(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(resolver)
}
