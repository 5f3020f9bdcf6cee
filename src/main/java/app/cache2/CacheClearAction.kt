/*
 * Runs one cache task when invoked as a plain function. Kind 0 clears Glide's disk cache and the
 * local cache, then reports 1. Any other kind fetches through the dispatcher's component and sends
 * the result, and any exception becomes an error reply.
 */
package app.cache2

import app.channel.ResultSink
import app.dispatch2.CacheFetcher
import app.errors.stackTraceText
import com.bumptech.glide.Glide

class CacheClearAction(private val owner: CacheHost, private val callback: ResultSink, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> owner.cacheManager.let {
                // Glide rejects clearing the disk cache on the main thread
                Glide.get(it.context).clearDiskCache()
                it.localCache().clear(it.context)
                callback.success(1)
            }
            else -> try {
                // A component that is not a CacheFetcher throws a cast exception here, and the
                // catch below reports it like any other failure.
                owner.sendResult(callback, (owner.dispatcher.component as CacheFetcher).fetch(owner.applicationContext))
            } catch (e: Exception) {
                callback.error(
                    "The ${callback.call.method} method has an error: ${e.message}", e.stackTraceText(),
                    callback.call.arguments
                )
            }
        }
    }

}
