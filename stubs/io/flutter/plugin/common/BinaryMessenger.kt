// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common): messages travel as the Java
// values StandardMessageCodec would give, so no byte buffers or codec are involved.
package io.flutter.plugin.common

interface BinaryMessenger {
    fun interface BinaryMessageHandler {
        fun onMessage(message: Any?, reply: BinaryReply)
    }

    fun interface BinaryReply {
        fun reply(reply: Any?)
    }

    /** Delivers [message] to the other end's handler for [channel]; a missing handler replies null. */
    fun send(channel: String, message: Any?, callback: BinaryReply?)

    fun send(channel: String, message: Any?) = send(channel, message, null)

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
}
