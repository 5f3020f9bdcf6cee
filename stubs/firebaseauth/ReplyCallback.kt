// Stand-in for the firebase_auth plugin's pigeon reply callback under an invented name.
package firebaseauth

import camera.ChannelError
import io.flutter.plugin.common.BasicMessageChannel
/** Answers Dart through [reply]: [value] on success, [code, message, details] for an error. */
class ReplyCallback(val kind: Int, val reply: BasicMessageChannel.Reply<Any?>) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        reply.reply(
            when (error) {
                null -> listOf(result.getOrNull())
                is ChannelError -> listOf(error.code, error.message, error.details)
                else -> listOf(error.javaClass.simpleName, error.toString(), null)
            }
        )
    }
}
