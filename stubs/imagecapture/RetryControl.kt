// Stand-in for CameraX's TakePictureManager retry entry point under an invented name.
package imagecapture

/** Queues requests to be taken again. */
class RetryControl {
    val retried = ArrayList<TakePictureRequest>()

    fun retryRequest(request: TakePictureRequest) {
        retried.add(request)
    }
}
