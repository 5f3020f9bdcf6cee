// Stand-in for CameraX camera2's CaptureCallbackAdapter (R8 short name x.w_2; the real class is
// package-private): a framework CaptureCallback that carries a CameraX capture callback.
package x

import android.hardware.camera2.CameraCaptureSession

class w_2(@JvmField val a: androidx.camera.core.impl.CameraCaptureCallback) : CameraCaptureSession.CaptureCallback()
