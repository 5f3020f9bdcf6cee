// Stand-in for Flutter's method channel under invented names: Channel hands on to MethodChannel, the
// messenger, call, result and handler are Flutter's own types, the listeners are the activity
// binding's callback types.
package flutterchannel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel


class Channel(messenger: BinaryMessenger, name: String) {
    private val channel = MethodChannel(messenger, name)

    fun setHandler(handler: MethodChannel.MethodCallHandler?) = channel.setMethodCallHandler(handler)

    fun send(method: String, arguments: Any?, callback: MethodChannel.Result?) = channel.invokeMethod(method, arguments, callback)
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
