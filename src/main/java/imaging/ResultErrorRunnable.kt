package imaging

import io.flutter.plugin.common.MethodChannel

/** Answers a compression that produced nothing: kind 1 the image could not be decoded, 2 the output is empty. */
class ResultErrorRunnable(val result: MethodChannel.Result, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> result.error("COMPRESSION_ERROR", "Could not decode the image", null)
            else -> result.error("COMPRESSION_ERROR", "The compressed image is empty", null)
        }
    }
}
