// Stand-in for Flutter's KeyEmbedderResponder under an invented name: sends each key event to the
// engine on "flutter/keydata" (as a map of the key data fields, since messages travel as Java
// values here); a true reply means the framework handled it.
package keys

import android.view.KeyEvent
import common.ReplyWrapper
import io.flutter.plugin.common.BinaryMessenger

class EmbedderKeyResponder(private val messenger: BinaryMessenger) : KeyResponder {
    override fun handleEvent(event: KeyEvent, onHandled: ReplyWrapper) {
        val type = when {
            event.action == KeyEvent.ACTION_UP -> "up"
            event.repeatCount > 0 -> "repeat"
            else -> "down"
        }
        val unicode = event.unicodeChar
        val data = HashMap<String, Any?>()
        data["type"] = type
        data["timestamp"] = event.eventTime
        data["physicalKey"] = event.scanCode.toLong()
        data["logicalKey"] = event.keyCode.toLong()
        data["character"] = if (unicode != 0) String(Character.toChars(unicode)) else null
        data["synthesized"] = false
        messenger.send("flutter/keydata", data) { reply -> onHandled.onKeyEventHandled(reply == true) }
    }
}
