// Stand-in for a suspending block under an invented name: run executes it.
package app.picker

fun interface SuspendRunner {
    suspend fun run()
}
