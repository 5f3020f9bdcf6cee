// Stand-in for Flutter's MethodChannel under its R8 short name (yc.r_2): `a` invokes a method.
package yc

import io.flutter.plugin.common.MethodChannel

class r_2(@JvmField val channel: MethodChannel) {
    fun a(method: String, arguments: Any?, callback: MethodChannel.Result?) =
        channel.invokeMethod(method, arguments, callback)
}
