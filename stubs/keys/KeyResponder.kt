// Stand-in for Flutter's KeyboardManager.Responder under an invented name: gets each key event and
// answers once through [onHandled] whether it handled it.
package keys

import android.view.KeyEvent
import common.ReplyWrapper

interface KeyResponder {
    fun handleEvent(event: KeyEvent, onHandled: ReplyWrapper)
}
