// Stand-in for CameraX PreviewView's TextureView implementation (library internals under an
// invented name): the surface-release listener and the surface request and future it holds.
package preview

import androidx.camera.core.SurfaceRequest
import com.google.common.util.concurrent.ListenableFuture
fun interface SurfaceReleaseListener {
    fun notifyReleased()
}

class TextureViewPreview {
    var surfaceListener: SurfaceReleaseListener? = null
    var releaseFuture: ListenableFuture<Any?>? = null
    var surfaceRequest: SurfaceRequest? = null
}
