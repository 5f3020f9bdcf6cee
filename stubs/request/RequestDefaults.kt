// Stand-in for Coil's DefaultRequestOptions under an invented name: the loader's default drawables.
package request

import android.graphics.drawable.Drawable

class RequestDefaults(@JvmField val error: Drawable?, @JvmField val fallback: Drawable?)
