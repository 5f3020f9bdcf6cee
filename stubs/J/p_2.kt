// Stand-in for CameraX's CameraCaptureCallback (R8 short name J.p_2): the real class itself.
package J

abstract class p_2 : androidx.camera.core.impl.CameraCaptureCallback()
