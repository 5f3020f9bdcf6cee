// Stand-in for Flutter's method channel under invented names: Channel hands on to MethodChannel, the
// messenger, call, result and handler are Flutter's own types, the listeners are the activity
// binding's callback types.
package flutterchannel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

typealias Messenger = BinaryMessenger
typealias MethodInvocation = MethodCall
typealias CallResult = MethodChannel.Result
typealias CallHandler = MethodChannel.MethodCallHandler

class Channel(messenger: Messenger, name: String) {
    private val channel = MethodChannel(messenger, name)

    fun setHandler(handler: CallHandler?) = channel.setMethodCallHandler(handler)

    fun send(method: String, arguments: Any?, callback: CallResult?) = channel.invokeMethod(method, arguments, callback)
}

fun interface StateListener {
    fun onStateChanged(state: Any?)
}

fun interface DismissListener {
    fun onDismissed()
}

fun interface ConnectionListener {
    fun onConnectionChanged(connected: Boolean)
}
