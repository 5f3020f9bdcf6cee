// Stand-in for kotlinx.coroutines' CompletableDeferred under an invented name: hands on to the real one.
package deferred

import kotlinx.coroutines.CompletableDeferred

class DeferredChannelResult : ChannelResult {
    @JvmField
    val deferred = CompletableDeferred<Any?>()

    override fun complete(value: Any?): Boolean = deferred.complete(value)
}
