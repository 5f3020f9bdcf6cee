// Stand-in for CameraX's metadata image reader (the part that forwards images) under an invented name.
package cameracore

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
/** Counts the images announced under [lock] and keeps the images read. */
class ImageForwarder {
    val lock = Any()
    var availableCount = 0
    val images = ArrayList<ImageProxy>()

    /** Reads every image [reader] has ready. */
    fun readImages(reader: ImageReaderProxy) {
        while (true) {
            val image = reader.acquireNextImage() ?: break
            synchronized(lock) {
                availableCount--
                images.add(image)
            }
        }
    }
}
