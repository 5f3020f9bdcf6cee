// Stand-in for webview_flutter_android's pigeon message handlers (plugin code under an invented name):
// runs method [method] of [api] and replies the way pigeon does ([result] or [code, message, details]).
package Wc

import io.flutter.plugin.common.BasicMessageChannel

class u_2(@JvmField val api: i_2, @JvmField val method: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrapped: List<Any?> = try {
            listOf(api.call(method, message as List<Any?>?))
        } catch (e: Throwable) {
            listOf(e.javaClass.simpleName, e.toString(), android.util.Log.getStackTraceString(e))
        }
        reply.reply(wrapped)
    }
}
