// Stand-in for Coil's ImageResult under an invented name: the drawable a load gave and the options
// of the request it answered.
package image.request

import android.graphics.drawable.Drawable

abstract class ImageRequest {
    abstract fun getDrawable(): Drawable?
    abstract fun getOptions(): RequestOptions
}
