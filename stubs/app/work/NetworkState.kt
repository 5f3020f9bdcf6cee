// Stand-in for WorkManager's network state value (library internals under an invented name), with
// the blocked flag the tracker keeps.
package app.work

data class NetworkState(
    val connected: Boolean,
    val validated: Boolean,
    val metered: Boolean,
    val notRoaming: Boolean,
    val blocked: Boolean,
)
