// Stand-in for CameraX's camera2 capture-callback adapter (invented name): the wrapped callback.
package camera

import android.hardware.camera2.CameraCaptureSession

class CaptureCallbackWrapper(val callback: CameraCaptureSession.CaptureCallback)
