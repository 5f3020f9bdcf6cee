// Stand-in for a media player's state holder (library internals under an invented name): the task
// to run when playback should go on, and stop().
package player

class PlayerState(@JvmField var task: Runnable?, private val onStop: Runnable) {
    fun stop() {
        onStop.run()
    }
}
