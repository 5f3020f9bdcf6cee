// Stand-in for a camera frame consumer under an invented name.
package camera

fun interface FrameConsumer {
    fun accept(frame: Frame)
}
