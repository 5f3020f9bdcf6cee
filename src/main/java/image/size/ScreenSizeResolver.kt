/*
 * Answers with a square size whose sides both equal the larger of the display's pixel width and
 * height.
 */
package image.size

import android.content.Context
import sizing.Extent

/** Resolves to a square size whose side is the larger screen dimension. */
class ScreenSizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun resolve(): Size {
        val metrics = context.resources.displayMetrics
        // e.g. a 1080x2400 display gives 2400x2400, the same result in either orientation.
        val dimension = Extent.Pixels(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is ScreenSizeResolver &&
            context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
