// Stand-in for the webview_flutter plugin's pigeon reply handling (invented names): turns Dart's
// reply into a result for the callback: the value, Dart's error, or a lost connection.
package webview

import camera.ChannelError
import io.flutter.plugin.common.BasicMessageChannel

private fun deliver(callback: (Result<Any?>) -> Unit, reply: Any?) {
    val list = reply as? List<*>
    callback(
        when {
            list == null -> Result.failure(ChannelError("channel-error", "Unable to establish connection on channel.", ""))
            list.size > 1 -> Result.failure(ChannelError(list[0] as String, list[1] as String?, list[2]))
            else -> Result.success(list.firstOrNull())
        }
    )
}

class ReplyAdapter(val callback: (Result<Any?>) -> Unit, val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) = deliver(callback, reply)
}

class ErrorReplyAdapter(val callback: (Result<Any?>) -> Unit, val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) = deliver(callback, reply)
}
