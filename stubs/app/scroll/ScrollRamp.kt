// Stand-in for AutoScrollHelper's ClampedScroller (library internals under an invented name): the ramp
// times and valueAt(time), which ramps up to 0.5 and then down towards 1 as the helper does.
package app.scroll

class ScrollRamp(@JvmField val rampUpDuration: Int, @JvmField val rampDownDuration: Int, @JvmField var velocity: Float) {
    @JvmField var startTime: Long = Long.MIN_VALUE
    @JvmField var stopTime: Long = -1L
    @JvmField var lastTime: Long = 0L
    @JvmField var stopValue: Float = 0f

    fun valueAt(now: Long): Float {
        if (now < startTime) return 0f
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * ((now - startTime) / rampUpDuration.toFloat()).coerceIn(0f, 1f)
        }
        return (1f - stopValue) + stopValue * ((now - stopTime) / rampDownDuration.toFloat()).coerceIn(0f, 1f)
    }
}
