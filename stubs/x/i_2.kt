// Stand-in for CameraX's capture-result listener (library internals under a shrunk name, R8 x.i_2):
// `c` says whether the result is the one it waited for.
package x

import android.hardware.camera2.TotalCaptureResult

fun interface i_2 {
    fun c(result: TotalCaptureResult): Boolean
}
