// Stand-in for Glide's DrawableResource under an invented name.
package resource

import android.graphics.drawable.Drawable

class DrawableResource(val drawable: Drawable, val kind: Int)
