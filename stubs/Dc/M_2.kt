// Stand-in for the camera_android_camerax pigeon message handlers of DeviceOrientationManager (plugin
// code under an invented name): [index] 0 makes an instance, 1 starts and 2 stops listening for
// orientation changes, 3 and 4 answer the manager's state; every reply is a one-element list.
package Dc

import io.flutter.plugin.common.BasicMessageChannel

class M_2(@JvmField val api: k_2, @JvmField val index: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as? List<*>
        val result: Any? = when (index) {
            0 -> { api.instances.add(args?.firstOrNull()); null }
            1 -> { api.listening = true; null }
            2 -> { api.listening = false; null }
            3 -> api.listening
            else -> api.instances.size
        }
        reply.reply(listOf(result))
    }
}
