// Stand-in for a pending future under an invented name: hands on to a java.util.concurrent Future.
package futures

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class PendingFuture(private val future: Future<Any?>) : Future<Any?> by future {
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): Any? = future.get()
}
