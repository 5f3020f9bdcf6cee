// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common). A call travels as a MethodCall;
// the reply is an envelope list as StandardMethodCodec builds it: [value] for success,
// [code, message, details] for an error, and null for notImplemented.
package io.flutter.plugin.common

class MethodChannel(private val messenger: BinaryMessenger, val name: String) {

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                val result = object : Result {
                    override fun success(result: Any?) = reply.reply(listOf(result))
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                        reply.reply(listOf(errorCode, errorMessage, errorDetails))
                    override fun notImplemented() = reply.reply(null)
                }
                try {
                    h.onMethodCall(message as MethodCall, result)
                } catch (e: RuntimeException) {
                    // Flutter also logs the exception and sends its stack trace as a fourth
                    // envelope field with null details; here the stack trace becomes the details.
                    result.error("error", e.message, e.stackTraceToString())
                }
            }
        })
    }

    @JvmOverloads
    fun invokeMethod(method: String, arguments: Any?, callback: Result? = null) {
        messenger.send(name, MethodCall(method, arguments), callback?.let { c ->
            BinaryMessenger.BinaryReply { reply -> decodeEnvelope(reply, c) }
        })
    }

    companion object {
        /** Hands a reply envelope to [result]. */
        @JvmStatic
        fun decodeEnvelope(reply: Any?, result: Result) {
            val envelope = reply as List<*>?
            when (envelope?.size) {
                null -> result.notImplemented()
                1 -> result.success(envelope[0])
                else -> result.error(envelope[0] as String, envelope[1] as String?, envelope[2])
            }
        }
    }
}
