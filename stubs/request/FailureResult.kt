// Stand-in for Coil's ErrorResult under an invented name.
package request

import android.graphics.drawable.Drawable

class FailureResult(
    @JvmField val drawable: Drawable?,
    @JvmField val request: LoadRequest,
    @JvmField val throwable: Throwable,
)
