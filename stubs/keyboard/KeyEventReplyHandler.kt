// Stand-in for Flutter's KeyboardManager.PerEventCallbackBuilder under an invented name: counts the
// responders' answers for one event; when all answered and none handled it, the keyboard manager
// redispatches the event.
package keyboard

import android.view.KeyEvent
import app.core.SharedResources

class KeyEventReplyHandler(private val manager: SharedResources, private val event: KeyEvent) {
    private var unreplied = (manager.payload as Array<*>).size
    private var handled = false

    fun onKeyEventHandled(handledByResponder: Boolean) {
        if (unreplied <= 0) {
            throw IllegalStateException("The onKeyEventHandledCallback should be called exactly once.")
        }
        unreplied--
        handled = handled || handledByResponder
        if (unreplied == 0 && !handled) {
            manager.redispatch(event)
        }
    }
}
