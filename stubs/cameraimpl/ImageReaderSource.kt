// Stand-in name for CameraX's ImageReaderProxy: hands on to the real camera-core interface.
package cameraimpl

typealias ImageReaderSource = androidx.camera.core.impl.ImageReaderProxy
