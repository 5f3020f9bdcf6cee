// Stand-in for CameraX's CameraInternal (the part the camera repository uses) under an invented name.
package cameraimpl

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** A camera known to the repository under [id]. */
class CameraHandle(val id: String) {
    var released = false
        private set

    /** Releases the camera; the future is done once it is released. */
    fun release(): ListenableFuture<Any?> {
        released = true
        return Futures.immediateFuture(null)
    }
}
