// Stand-in for Media3's AsynchronousMediaCodecBufferEnqueuer under an invented name: queues input on [thread].
package mediacodec

import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread

class BufferEnqueuer(val codec: MediaCodec, val thread: HandlerThread) {
    private var handler: Handler? = null

    fun start() {
        if (!thread.isAlive) thread.start()
        handler = Handler(thread.looper)
    }

    fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        handler!!.post { codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags) }
    }

    /**
     * Quits at once; Media3's enqueuer first flushes pending input when it has started.
     */
    fun shutdown() {
        thread.quit()
    }
}
