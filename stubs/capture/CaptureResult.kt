// Stand-in for an activity-result contract's outcome (TakePicture's Boolean) under an invented name.
package capture

class CaptureResult(val success: Boolean)
