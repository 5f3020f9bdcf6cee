// Stand-in for CameraX's ImageCaptureException as the capture pipeline raises it, under an invented name.
package cameracore

class CaptureFailure(message: String, cause: Throwable?) : Exception(message, cause)
