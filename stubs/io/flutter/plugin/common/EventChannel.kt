// Stand-in for Flutter's EventChannel (io.flutter.plugin.common). The Dart side sends MethodCall
// "listen" / "cancel"; events go back on the same channel as envelopes: [event] for an event,
// [code, message, details] for an error, and null for the end of the stream.
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, val name: String) {

    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun endOfStream()
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    fun setStreamHandler(handler: StreamHandler?) {
        if (handler == null) {
            messenger.setMessageHandler(name, null)
            return
        }
        messenger.setMessageHandler(name) { message, reply ->
            val call = message as MethodCall
            when (call.method) {
                "listen" -> {
                    val sink = object : EventSink {
                        override fun success(event: Any?) = messenger.send(name, listOf(event))
                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                            messenger.send(name, listOf(errorCode, errorMessage, errorDetails))
                        override fun endOfStream() = messenger.send(name, null)
                    }
                    handler.onListen(call.arguments, sink)
                    reply.reply(listOf(null))
                }
                "cancel" -> {
                    handler.onCancel(call.arguments)
                    reply.reply(listOf(null))
                }
                else -> reply.reply(null)
            }
        }
    }
}
