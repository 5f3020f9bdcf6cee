// Stand-in for Coil's ErrorResult under an invented name: the error drawable of a failed load.
package image.request

import android.graphics.drawable.Drawable

class ErrorRequest(
    @JvmField val drawable: Drawable?,
    private val options: RequestOptions,
) : ImageRequest() {
    override fun getDrawable(): Drawable? = drawable
    override fun getOptions(): RequestOptions = options
}
