// Stand-in for Coil's strong memory cache value under an invented name: a bitmap with its extras
// and size.
package app.cache

import android.graphics.Bitmap

class CacheEntry(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, String>, @JvmField val size: Int)
