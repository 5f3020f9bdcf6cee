// Stand-in for CameraX's ImagePipeline capture node (the part that receives captured images) under an invented name.
package analysis

import androidx.camera.core.ImageProxy

/** Receives the captured images for the request in progress ([pendingRequest]). */
class CaptureImageReceiver {
    var pendingRequest: Any? = null
    val images = ArrayList<ImageProxy>()

    fun onImage(image: ImageProxy) {
        images.add(image)
    }
}
