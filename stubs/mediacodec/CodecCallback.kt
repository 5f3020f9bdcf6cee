// Stand-in for Media3's AsynchronousMediaCodecCallback under an invented name: codec events on [thread].
package mediacodec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread

class CodecCallback(val thread: HandlerThread) : MediaCodec.Callback() {
    val inputBuffers = ArrayDeque<Int>()
    val outputBuffers = ArrayDeque<Int>()
    var error: MediaCodec.CodecException? = null
        private set

    fun attach(codec: MediaCodec) {
        if (!thread.isAlive) thread.start()
        codec.setCallback(this, Handler(thread.looper))
    }

    fun shutdown() {
        thread.quit()
    }

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        inputBuffers.addLast(index)
    }

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        outputBuffers.addLast(index)
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        error = e
    }

    /**
     * Ignores the new format; Media3's callback stores it and queues a format-change marker among
     * the output buffers.
     */
    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {}
}
