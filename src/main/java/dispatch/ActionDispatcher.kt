package dispatch

import android.os.Handler
import io.flutter.plugin.common.MethodChannel
import app.action.ActionEnvelope
import app.workout.ui.NativeCalendarResult
import flutterchannel.Channel
import functions.Thunk

/**
 * Sends the overlay's user actions to Dart as `action {actionType, payload}` on the calendar
 * channel and hands Dart's reply back on the main thread as a [NativeCalendarResult]. Once
 * inactive (the overlay was disposed), nothing more is sent and replies are dropped.
 */
class ActionDispatcher(private val channel: Channel, private val handler: Handler, @JvmField val e: Thunk) {
    @Volatile
    var active = true

    fun dispatch(envelope: ActionEnvelope, onResult: (NativeCalendarResult) -> Unit) {
        if (!active) {
            onResult(NativeCalendarResult(false, "cancelled"))
            return
        }
        val arguments = mapOf("actionType" to envelope.actionType.name, "payload" to envelope.payload)
        channel.send("action", arguments, object : MethodChannel.Result {
            override fun success(result: Any?) = deliver(onResult, parseResult(result))

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                deliver(onResult, NativeCalendarResult(false, errorCode, errorMessage))

            override fun notImplemented() = deliver(onResult, NativeCalendarResult(false, "unknownCommand"))
        })
    }

    private fun deliver(onResult: (NativeCalendarResult) -> Unit, result: NativeCalendarResult) {
        handler.post { if (active) onResult(result) }
    }

    companion object {
        /** Dart answers {ok, code, message, conflictDays}; a reply that is not a map counts as ok. */
        @JvmStatic
        fun parseResult(reply: Any?): NativeCalendarResult {
            val map = reply as? Map<*, *> ?: return NativeCalendarResult(true)
            val conflicts = (map["conflictDays"] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }
            return NativeCalendarResult(map["ok"] != false, map["code"] as? String, map["message"] as? String, conflicts)
        }
    }
}
