// Stand-in for PostHog session replay's flush guard under an invented name: [running] under [lock].
package scheduling

class RefreshLoop {
    @JvmField
    val lock = Any()

    @JvmField
    var running = false
}
