package app.screenshot

import android.graphics.Bitmap
import android.view.PixelCopy
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes a capture with the copied [bitmap], or with null when PixelCopy did not succeed. */
internal class PixelCopyListener(
    private val continuation: CancellableContinuation<Bitmap?>,
    private val bitmap: Bitmap,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (continuation.isActive) {
            continuation.resume(if (copyResult == PixelCopy.SUCCESS) bitmap else null)
        }
    }
}
