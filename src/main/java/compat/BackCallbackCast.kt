package compat

import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback

/** An animation back callback seen as the plain back callback the dispatcher takes (API 34). */
object BackCallbackCast {
    @JvmStatic
    fun toInvokedCallback(callback: OnBackAnimationCallback): OnBackInvokedCallback = callback
}
