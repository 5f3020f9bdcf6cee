// Stand-in for the camera plugin's event forwarding under an invented name.
package camera

object EventForwarding {
    /** Hands [event] to [callback]. */
    fun deliver(event: PluginEvent, callback: ResultCallback) = callback.onEvent(event)
}
