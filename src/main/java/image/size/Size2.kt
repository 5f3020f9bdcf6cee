package image.size

import sizing.Extent
import sizing.UndefinedExtent

/**
 * A data class representing the width and height of an image/view.
 * 
 * This class encapsulates the dimensions of an image or view, with special
 * support for original size constraints.
 * 
 */

data class Size(
    val width: Extent,
    val height: Extent,
) {
    /** @suppress */
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    /**
     * Shared constant for a size with no fixed bound on either axis.
     */
    companion object {
        /** A [Size] whose width and height are both [OriginalSize]. */
        val ORIGINAL = Size(UndefinedExtent.INSTANCE, UndefinedExtent.INSTANCE)
    }
}
