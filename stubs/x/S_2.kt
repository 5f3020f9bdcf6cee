// Stand-in for CameraX camera2's CaptureCallbackContainer (R8 short name x.S_2; the real class is
// package-private): a capture callback that carries a framework CaptureCallback.
package x

import android.hardware.camera2.CameraCaptureSession

class S_2(@JvmField val a: CameraCaptureSession.CaptureCallback) : J.p_2()
