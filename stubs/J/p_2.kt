// Stand-in for CameraX's CameraCaptureCallback (R8 short name J.p_2): the real class itself; `a` is onCaptureCancelled.
package J

abstract class p_2 : androidx.camera.core.impl.CameraCaptureCallback() {
    fun a(captureConfigId: Int) = onCaptureCancelled(captureConfigId)
}
