// Stand-in for webview_flutter_android's pigeon CookieManager API (plugin code under an invented name):
// holds its registrar (whose codec the channels use) and answers the channel calls by number.
package Wc

import io.flutter.plugin.common.MessageCodec

abstract class i_2(@JvmField val a: Registrar?) {
    class Registrar(private val codec: MessageCodec<Any?>) {
        fun v(): MessageCodec<Any?> = codec
    }

    /** Runs channel method [method] with the decoded [args]; the result is the reply. */
    abstract fun call(method: Int, args: List<Any?>?): Any?
}
