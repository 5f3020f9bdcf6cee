// Stand-in for Coil's CrossfadeDrawable under an invented name: fades from the start drawable to
// the end drawable over the duration, each fitted to the bounds by the scale.
package image.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import sizing.ScaleMode

class ImageResult(
    start: Drawable?,
    end: Drawable?,
    private val scale: ScaleMode,
    private val durationMillis: Int,
    private val fadeStart: Boolean,
) : Drawable() {
    private val start = start?.mutate()
    private val end = end?.mutate()
    private var startTimeMillis = -1L
    private var done = false
    private var maxAlpha = 255

    override fun draw(canvas: Canvas) {
        // The fade clock starts at the first draw, unlike Coil, which shows only the start
        // drawable until start() is called.
        if (startTimeMillis < 0) startTimeMillis = SystemClock.uptimeMillis()
        val percent = ((SystemClock.uptimeMillis() - startTimeMillis) / durationMillis.toFloat()).coerceIn(0f, 1f)
        done = percent >= 1f
        if (!done) start?.let {
            it.alpha = if (fadeStart) ((1f - percent) * maxAlpha).roundToInt() else maxAlpha
            it.draw(canvas)
        }
        end?.let {
            it.alpha = (percent * maxAlpha).roundToInt()
            it.draw(canvas)
        }
        if (!done) invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        start?.let { fit(it, bounds) }
        end?.let { fit(it, bounds) }
    }

    private fun fit(drawable: Drawable, bounds: Rect) {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) {
            drawable.bounds = bounds
            return
        }
        val widthScale = bounds.width() / width.toFloat()
        val heightScale = bounds.height() / height.toFloat()
        val multiplier = if (scale == ScaleMode.FIT) min(widthScale, heightScale) else max(widthScale, heightScale)
        val dx = ((bounds.width() - width * multiplier) / 2).roundToInt()
        val dy = ((bounds.height() - height * multiplier) / 2).roundToInt()
        drawable.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy)
    }

    override fun getIntrinsicWidth() = max(start?.intrinsicWidth ?: -1, end?.intrinsicWidth ?: -1)

    override fun getIntrinsicHeight() = max(start?.intrinsicHeight ?: -1, end?.intrinsicHeight ?: -1)

    override fun setAlpha(alpha: Int) {
        maxAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        start?.colorFilter = colorFilter
        end?.colorFilter = colorFilter
    }

    /**
     * Always translucent here, unlike Coil, which derives opacity from the drawables.
     */
    @Deprecated("Deprecated in Drawable")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
