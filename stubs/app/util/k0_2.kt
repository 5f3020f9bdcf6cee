// Stand-in for Compose animation's SeekableTransitionState as PebbleUi's case 25 reads it (R8 short name
// app.util.k0_2; these members are internal to the library): `Q` the total duration in nanoseconds, `R`
// the block that computes it, `S` the snapshot observer that reruns it when what it read changes, `Z`
// the running seek animation; `u0` ends that animation, `x0` seeks to the fraction over the new duration.
package app.util

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.math.roundToLong

class k0_2 {
    @JvmField var Q: Long = 0L
    @JvmField var R: () -> Unit = {}
    @JvmField var S: Observer? = null
    @JvmField var Z: Seeking? = null
    @JvmField var fraction: Float = 0f
    @JvmField var playTimeNanos: Long = 0L

    fun u0() {
        Z = null
        fraction = 1f
        playTimeNanos = Q
    }

    fun x0() {
        playTimeNanos = (fraction * Q).roundToLong()
    }

    /** observeReads (`d`) hands on to the real observer. */
    class Observer(@JvmField val real: SnapshotStateObserver) {
        fun d(scope: k0_2, onChanged: (k0_2) -> Unit, block: () -> Unit) = real.observeReads(scope, onChanged, block)
    }

    /** The seek animation: `a` its progress, `g` its duration, `b` its spec, `h` the spec's duration, `e` its start. */
    class Seeking(@JvmField var a: Long, @JvmField var g: Long, @JvmField var b: Any?, @JvmField var h: Long, @JvmField val e: Start)

    /** The start value of the seek animation; `a(i)` its component i. */
    class Start(private vararg val values: Float) {
        fun a(index: Int): Float = values[index]
    }
}
