// Stand-in for CameraX's capture callback holder under an invented name.
package capture

class CaptureController(@JvmField val state: CaptureState)
