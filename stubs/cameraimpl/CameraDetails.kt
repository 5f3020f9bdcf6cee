// Stand-in name for CameraX's CameraInfo: hands on to the real camera-core interface.
package cameraimpl

typealias CameraDetails = androidx.camera.core.CameraInfo
