// Stand-in for CameraX's ProcessCameraProvider under its shrunk name (R8 Y.f_2): the real class.
package Y

typealias f_2 = androidx.camera.lifecycle.ProcessCameraProvider
