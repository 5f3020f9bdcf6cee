// Stand-in name for CameraX's ImageReaderProxy.OnImageAvailableListener: hands on to the real camera-core interface.
package cameraimpl

typealias ImageAvailableListener = androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
