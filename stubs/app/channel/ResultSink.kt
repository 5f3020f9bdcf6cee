// Stand-in for a Flutter plugin's result holder under an invented name: the [call] and its MethodChannel result.
package app.channel

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ResultSink(val call: MethodCall, private val result: MethodChannel.Result) {
    fun success(value: Any?) = result.success(value)

    fun error(code: String, message: String?, details: Any?) = result.error(code, message, details)
}
