// Stand-in for Flutter's BasicMessageChannel (io.flutter.plugin.common): messages and replies travel
// as Java values, so the codec is kept but not applied.
package io.flutter.plugin.common

class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    val name: String,
    val codec: MessageCodec<T>,
) {
    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    @Suppress("UNCHECKED_CAST")
    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply -> h.onMessage(message as T?) { reply.reply(it) } }
        })
    }

    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun send(message: T?, callback: Reply<T>? = null) {
        messenger.send(name, message, callback?.let { c -> BinaryMessenger.BinaryReply { c.reply(it as T?) } })
    }
}
