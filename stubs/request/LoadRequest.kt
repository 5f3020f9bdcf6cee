// Stand-in for Coil's ImageRequest under an invented name.
package request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import okhttp3.Headers
import sizing.ScaleMode

/**
 * Unlike Coil's ImageRequest, this holds no data, and tags and parameters are plain maps.
 */
class LoadRequest(
    @JvmField val context: Context,
    @JvmField val target: Any?,
    @JvmField val transformations: List<Any>,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val scale: ScaleMode,
    @JvmField val precision: Precision,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val diskCacheKey: String?,
    @JvmField val headers: Headers,
    @JvmField val tags: Map<Class<*>, Any>,
    @JvmField val parameters: Map<String, Any?>,
    @JvmField val memoryCachePolicy: CacheMode,
    @JvmField val diskCachePolicy: CacheMode,
    @JvmField val networkCachePolicy: CacheMode,
    @JvmField val errorOverride: Drawable?,
    @JvmField val errorResId: Int?,
    @JvmField val defaults: RequestDefaults,
)
