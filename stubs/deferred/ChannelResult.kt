// Stand-in for kotlinx.coroutines' CompletableDeferred as the code uses it, under an invented name.
package deferred

interface ChannelResult {
    fun complete(value: Any?): Boolean
}
