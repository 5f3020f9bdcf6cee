package backnav

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Registration of a back callback on API 33 and above, kept out of the callers' classes. */
object BackDispatch {
    @JvmStatic
    fun register(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
    }
}
