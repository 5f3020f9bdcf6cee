// Stand-in for a Flutter plugin's wrapping method result (invented name): hands each answer on to the
// wrapped result, a Flutter MethodChannel.Result or another wrapper.
package channel

import io.flutter.plugin.common.MethodChannel

open class MethodResult(val delegate: Any?) {
    fun success(result: Any?) {
        when (val d = delegate) {
            is MethodResult -> d.success(result)
            is MethodChannel.Result -> d.success(result)
        }
    }

    fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        when (val d = delegate) {
            is MethodResult -> d.error(errorCode, errorMessage, errorDetails)
            is MethodChannel.Result -> d.error(errorCode ?: "error", errorMessage, errorDetails)
        }
    }
}
