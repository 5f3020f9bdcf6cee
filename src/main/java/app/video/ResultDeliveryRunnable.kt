package app.video

import android.util.Log
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable

/**
 * Answers a waiting call on the main thread, chosen by kind: 0 the path of a compressed image,
 * 4 a metadata map (null when the video could not be read).
 */
class ResultDeliveryRunnable(val kind: Int, val payload: Any?, val target: Any?) : Runnable {
    constructor(target: Any?, payload: Serializable?, kind: Int) : this(kind, payload, target)

    override fun run() {
        val handler = target as MethodChannel.Result
        when (kind) {
            0 -> {
                val compressResult = payload as String
                Log.d("MoonNative", "Compression successful, returning path: $compressResult")
                handler.success(compressResult)
            }
            else -> handler.success(payload as Map<*, *>?)
        }
    }
}
