// Stand-in for CameraX's in-progress capture (ProcessingRequest) under an invented name.
package imagecapture

/** The capture [requestId] in progress and the callback of its request. */
class PendingCapture(val requestId: Int, val requestCallback: RequestCallback)
