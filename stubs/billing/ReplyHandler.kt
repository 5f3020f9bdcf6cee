// Stand-in for a pigeon Dart-call reply handler under an invented name.
package billing

import camera.CallbackAdapter
import camera.ChannelError
import io.flutter.plugin.common.BasicMessageChannel

/** Turns Dart's reply on [channelName] into the outcome [callback] gets. */
class ReplyHandler(val callback: CallbackAdapter, val channelName: String, val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        if (reply is List<*>) {
            if (reply.size > 1) {
                callback(Result.failure(ChannelError(reply[0] as String, reply[1] as String?, reply[2])))
            } else {
                callback(Result.success(null))
            }
        } else {
            callback(Result.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")))
        }
    }
}
