// Stand-in for Flutter's KeyChannelResponder under an invented name: sends each key event as the
// legacy "flutter/keyevent" message over the channel held in [channelHolder] and reads the
// "handled" field of the reply.
package callbacks

import android.view.KeyEvent
import com.google.android.gms.internal.firebase_auth_api.f_2
import common.ReplyWrapper
import holders.SharedHolder
import keys.KeyResponder

class KeyChannelResponder(private val channelHolder: SharedHolder) : KeyResponder {
    override fun handleEvent(event: KeyEvent, onHandled: ReplyWrapper) {
        val message = HashMap<String, Any?>()
        message["type"] = if (event.action == KeyEvent.ACTION_UP) "keyup" else "keydown"
        message["keymap"] = "android"
        message["flags"] = event.flags
        message["plainCodePoint"] = event.getUnicodeChar(0)
        message["codePoint"] = event.unicodeChar
        message["keyCode"] = event.keyCode
        message["scanCode"] = event.scanCode
        message["metaState"] = event.metaState
        message["source"] = event.source
        message["deviceId"] = event.deviceId
        message["repeatCount"] = event.repeatCount
        (channelHolder.value as f_2).P(message) { reply ->
            onHandled.onKeyEventHandled((reply as? Map<*, *>)?.get("handled") == true)
        }
    }
}
