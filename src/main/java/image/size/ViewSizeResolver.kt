package image.size

import sizing.Extent
import sizing.UndefinedExtent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/** Resolves a [View]'s size. */
class ViewSizeResolver(private val view: ImageView) : SizeResolver {

    /**
     * Returns the size of [view] right away if it is already known; otherwise waits
     * for a pre-draw pass in which it can be measured.
     */
    override suspend fun resolve(): Size = measureSize() ?: suspendCancellableCoroutine { cont ->
        val observer = view.viewTreeObserver
        // The listener stays registered across pre-draw passes until both dimensions resolve, then
        // removes itself and resumes.
        val listener = PreDrawListener(this, observer, cont)
        observer.addOnPreDrawListener(listener)
        // A dead observer can't remove listeners, so removal falls back to the view's current
        // observer.
        cont.invokeOnCancellation {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
    }

    /**
     * Calculate the [Size] of [view] using [ViewGroup.LayoutParams] or [View.getWidth] and [View.getHeight].
     * May return null if [view] has not been measured yet.
     */
    private fun measureSize(): Size? {
        // Calculate the maximum width/height this view can be.
        val widthBound = resolveDimension(view.layoutParams?.width ?: -1, view.width, view.paddingLeft + view.paddingRight) ?: return null
        // If either dimension is unresolved, the whole size is null and the caller must wait.
        val heightBound = resolveDimension(view.layoutParams?.height ?: -1, view.height, view.paddingTop + view.paddingBottom) ?: return null

        return Size(
            widthBound,
            heightBound,
        )
    }

    /**
     * Resumes [continuation] with the view's size once it can be measured.
     */
    private class PreDrawListener(
        private val sizeResolver: ViewSizeResolver,
        private val observer: ViewTreeObserver,
        private val continuation: CancellableContinuation<Size>,
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // A null size means the view is still unmeasured, so it keeps waiting without
            // resuming.
            sizeResolver.measureSize()?.let { size ->
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                } else {
                    sizeResolver.view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                continuation.resume(size)
            }
            // Returning true never blocks the frame from drawing.
            return true
        }
    }

    override fun equals(other: Any?): Boolean = this === other ||
        other is ViewSizeResolver &&
        view == other.view &&
        true

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    companion object {
        /**
         * Returns [OriginalSize] for wrap-content, otherwise the first positive value of the
         * layout param or the view size minus padding; null if neither is positive.
         */
        fun resolveDimension(layoutParam: Int, viewSize: Int, padding: Int): Extent? {
            // Layout param 300 with padding 20 gives 280; MATCH_PARENT or no params (-1) uses the
            // view size, so 500 - 20 = 480.
            return when (layoutParam) {
                // Wrap-content has no fixed bound, so the image's own size applies.
                ViewGroup.LayoutParams.WRAP_CONTENT -> UndefinedExtent.INSTANCE
                else -> (layoutParam - padding).takeIf { it > 0 }?.let { Extent.Pixels(it) }
                    ?: (viewSize - padding).takeIf { it > 0 }?.let { Extent.Pixels(it) }
            }
        }
    }
}
