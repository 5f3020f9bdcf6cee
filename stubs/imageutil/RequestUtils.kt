// Stand-in for Coil's request helpers under an invented name.
package imageutil

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import request.LoadRequest
import request.Precision
import target.ViewLoadTarget

object RequestUtils {
    /** Whether the decoded image may be smaller or larger than the requested size. */
    @JvmStatic
    fun allowInexactSize(request: LoadRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> (request.target as? ViewLoadTarget)?.view is ImageView
    }

    /** The drawable itself, else the resource, else the default. */
    @JvmStatic
    fun drawableOf(request: LoadRequest, drawable: Drawable?, resId: Int?, default: Drawable?): Drawable? {
        if (drawable != null) {
            return drawable
        }
        if (resId != null) {
            return if (resId == 0) null else ContextCompat.getDrawable(request.context, resId)
        }
        return default
    }
}
