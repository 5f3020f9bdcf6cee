// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart). No Dart VM runs here:
// [binaryMessenger] is the platform end of the engine's messenger and [dartSide] its Dart end,
// which the start command and the tests drive. A message sent from one end reaches the handler
// that the other end set for its channel.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import java.util.concurrent.ConcurrentHashMap

class DartExecutor {
    private val platformHandlers = ConcurrentHashMap<String, BinaryMessenger.BinaryMessageHandler>()
    private val dartHandlers = ConcurrentHashMap<String, BinaryMessenger.BinaryMessageHandler>()

    /** Takes what the platform sends on a channel the Dart side set no handler for. */
    @Volatile
    var dartFallback: ((channel: String, message: Any?, reply: BinaryMessenger.BinaryReply) -> Unit)? = null

    val binaryMessenger: BinaryMessenger = End(platformHandlers) { channel, message, reply ->
        val handler = dartHandlers[channel]
        when {
            handler != null -> handler.onMessage(message, reply)
            dartFallback != null -> dartFallback!!(channel, message, reply)
            else -> reply.reply(null)
        }
    }

    val dartSide: BinaryMessenger = End(dartHandlers) { channel, message, reply ->
        platformHandlers[channel]?.onMessage(message, reply) ?: reply.reply(null)
    }

    private class End(
        private val own: MutableMap<String, BinaryMessenger.BinaryMessageHandler>,
        private val deliver: (String, Any?, BinaryMessenger.BinaryReply) -> Unit,
    ) : BinaryMessenger {
        override fun send(channel: String, message: Any?, callback: BinaryMessenger.BinaryReply?) =
            deliver(channel, message, callback ?: BinaryMessenger.BinaryReply { })

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            if (handler == null) own.remove(channel) else own[channel] = handler
        }
    }
}
