// Stand-in for CameraX's Futures.immediateFuture(null) under an invented name: hands on to Guava.
package futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object ImmediateFutures {
    @JvmField
    val NULL_RESULT: ListenableFuture<Any?> = Futures.immediateFuture(null)
}
