// Stand-in for the webview_flutter plugin's WebViewClient proxy (library internals under invented
// names): its pigeon API and the registrar with the messenger and codec that API sends on.
package webview

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

class WebViewRegistrar(val messenger: BinaryMessenger, private val codec: MessageCodec<Any?>) {
    fun getCodec(): MessageCodec<Any?> = codec
}

class WebViewProxyApi(val registrar: WebViewRegistrar)

class WebViewClientProxy(val api: WebViewProxyApi)
