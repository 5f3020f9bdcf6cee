// Stand-in for a Flutter image-cache plugin (its cache manager, dispatcher and result delivery) under an invented name.
package app.cache2

import android.content.Context
import app.channel.ResultSink

class CacheHost(val applicationContext: Context, val dispatcher: Dispatcher) {
    val cacheManager = CacheManager(applicationContext)

    fun sendResult(callback: ResultSink, value: Any?) = callback.success(value)

    /** The component that answers fetches. */
    class Dispatcher(val component: Any?)

    class CacheManager(val context: Context) {
        fun localCache(): LocalCache = LocalCache

        object LocalCache {
            /** Deletes the plugin's cached files. */
            fun clear(context: Context) {
                java.io.File(context.cacheDir, "image_cache").deleteRecursively()
            }
        }
    }
}
