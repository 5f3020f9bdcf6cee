// Stand-in for a Flutter plugin's wrapping method result (invented name): hands an error on to the
// wrapped result, a Flutter MethodChannel.Result or another wrapper.
package channel

import io.flutter.plugin.common.MethodChannel

class MethodResult(val delegate: Any?) {
    fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        when (val d = delegate) {
            is MethodResult -> d.error(errorCode, errorMessage, errorDetails)
            is MethodChannel.Result -> d.error(errorCode ?: "error", errorMessage, errorDetails)
        }
    }
}
