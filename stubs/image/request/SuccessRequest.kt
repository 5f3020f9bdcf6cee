// Stand-in for Coil's SuccessResult under an invented name: the loaded drawable, where it came from
// and whether a cached placeholder was shown first.
package image.request

import android.graphics.drawable.Drawable
import image.source.DataSource

class SuccessRequest(
    @JvmField val drawable: Drawable,
    private val options: RequestOptions,
    @JvmField val dataSource: DataSource,
    @JvmField val placeholderPresent: Boolean,
) : ImageRequest() {
    override fun getDrawable(): Drawable = drawable
    override fun getOptions(): RequestOptions = options
}
