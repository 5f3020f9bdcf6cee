// Stand-in for Coil's Target under an invented name: told when a load starts, fails or succeeds.
package app.image.target

import android.graphics.drawable.Drawable

interface ResultCallback {
    fun onStart(placeholder: Drawable?) {}
    fun onError(error: Drawable?) {}
    fun onSuccess(result: Drawable) {}
}
