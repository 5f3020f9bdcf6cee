// Stand-in for an R8 lambda class under an invented name: the per-responder reply callback that
// hands a key event's answer on to its reply handler.
package common

import keyboard.KeyEventReplyHandler

class ReplyWrapper(private val handler: KeyEventReplyHandler) {
    fun onKeyEventHandled(handled: Boolean) = handler.onKeyEventHandled(handled)
}
