// Stand-in for PostHog session replay's connection under an invented name.
package connection

class ReplayConnection(@JvmField val session: Any) {
    @JvmField
    var connected = false

    fun isConnected(): Boolean = connected
}
