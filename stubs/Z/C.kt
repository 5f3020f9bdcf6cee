// Stand-in for CameraX's Recorder (R8 short name Z.C): the fields its video-source state handler reads
// (source state `m0`, active recording `r`, pending source timeout `h0`, audio future `a0`, encoder `G`)
// and the calls it makes.
package Z

import java.util.concurrent.Future

class C {
    @JvmField var m0 = 0
    @JvmField var C: Any? = null
    @JvmField var b0 = false
    @JvmField var r: h_2? = null
    @JvmField var h0: A_2? = null
    @JvmField var a0: Future<*>? = null
    @JvmField var G: g0.A_2? = null
    @JvmField var stopped: Pair<h_2, Int>? = null
    @JvmField var streaming = true

    /** Stops [recording] with the given error code. */
    fun r(recording: h_2, error: Int, cause: Throwable?) {
        recording.finalized = error
        stopped = recording to error
    }

    /** Records whether the source is streaming. */
    fun u(streaming: Boolean) {
        this.streaming = streaming
    }

    companion object {
        /** Releases [encoder]. */
        @JvmStatic
        fun q(encoder: g0.A_2) {
            encoder.F = 9
        }
    }
}
