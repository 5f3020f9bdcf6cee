// Stand-in for an R8-merged wrapper class under an invented name: holds its [target]
// (StreamConfigurationMapCompat's wrapped map, kind 13) and, for the accessibility channel (kind 7),
// is the channel's message handler: a message goes on to the handler the channel owner holds in
// its delegate slot, and without one it is answered with null as Flutter's AccessibilityChannel does.
package compat

import app.core.SharedResources
import io.flutter.plugin.common.BasicMessageChannel

class CompatWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val handler = (target as? SharedResources)?.delegate as? BasicMessageChannel.MessageHandler<Any?>
        if (handler == null) {
            reply.reply(null)
            return
        }
        handler.onMessage(message, reply)
    }
}
