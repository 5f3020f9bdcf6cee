// Stand-in for Firestore's credentials provider and gRPC connectivity callbacks under invented names.
package remote

import app.dispatch2.DispatchHolder
import grpcchannel.ConnectionChannel

fun interface CredentialSource {
    fun token(): String?
}

/** Kind 1: the connectivity attempt timer fired; kind 2: the channel's state changed, so observe again. */
class ChannelCallback(@JvmField val owner: Any, @JvmField val channel: ConnectionChannel, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> channel.resetConnectBackoff()
            else -> (owner as DispatchHolder).observeConnectivity(channel)
        }
    }
}
