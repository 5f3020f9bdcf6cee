// Stand-in for CameraX's ImageProxy as the capture callbacks close it, under an invented name.
package camera

/** A captured image; closing it releases the buffer. */
class ImageProxy : AutoCloseable {
    var closed = false
        private set

    override fun close() {
        closed = true
    }
}
