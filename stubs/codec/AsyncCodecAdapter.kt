// Stand-in for Media3's AsynchronousMediaCodecAdapter under an invented name.
package codec

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import mediacodec.BufferEnqueuer
import mediacodec.CodecCallback

/** A MediaCodec run with callbacks on [callback]'s thread and input queued by [bufferEnqueuer]; [state] 1 once configured. */
class AsyncCodecAdapter {
    var codec: MediaCodec? = null
    var callback: CodecCallback? = null
    var bufferEnqueuer: BufferEnqueuer? = null
    var loudnessController: Any? = null
    var state = 0

    fun release() {
        if (state == 1) {
            bufferEnqueuer?.shutdown()
            callback?.shutdown()
        }
        state = 2
        codec?.release()
    }

    companion object {
        /** Configures the codec and starts its callback and queueing threads. */
        @JvmStatic
        fun initialize(adapter: AsyncCodecAdapter, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            val codec = adapter.codec!!
            adapter.callback!!.attach(codec)
            codec.configure(format, surface, crypto, flags)
            adapter.state = 1
            adapter.bufferEnqueuer!!.start()
            codec.start()
        }
    }
}
