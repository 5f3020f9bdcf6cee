// Stand-in for CameraX PreviewView's TextureView implementation (library internals under an
// invented name): the surface-release listener and the surface request and future it holds.
package preview

import androidx.camera.core.SurfaceRequest
import concurrent.CompleterFuture

fun interface SurfaceReleaseListener {
    fun notifyReleased()
}

class TextureViewPreview {
    var surfaceListener: SurfaceReleaseListener? = null
    var releaseFuture: CompleterFuture? = null
    var surfaceRequest: SurfaceRequest? = null
}
