// Stand-in for Glide's BitmapResource under an invented name.
package resource

import android.graphics.Bitmap
import pool.BitmapCache

class BitmapResource(val pool: BitmapCache, val bitmap: Bitmap)
