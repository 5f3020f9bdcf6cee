// Stand-in for Coil's Options under an invented name: what a decode works with.
package request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okhttp3.Headers
import sizing.PixelSize
import sizing.ScaleMode

/**
 * Tags and parameters are plain maps here; Coil uses its Tags and Parameters types.
 */
class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val size: PixelSize,
    @JvmField val scale: ScaleMode,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val diskCacheKey: String?,
    @JvmField val headers: Headers,
    @JvmField val tags: Map<Class<*>, Any>,
    @JvmField val parameters: Map<String, Any?>,
    @JvmField val memoryCachePolicy: CacheMode,
    @JvmField val diskCachePolicy: CacheMode,
    @JvmField val networkCachePolicy: CacheMode,
)
