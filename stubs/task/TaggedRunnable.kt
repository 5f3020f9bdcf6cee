// Stand-in for CameraX AudioSource's callback tasks under an invented name.
package task

/** Delivers [value] to [target] ([kind] 5 an error, 8 an amplitude). */
class TaggedRunnable(val kind: Int, val target: Any?, val value: Any?) : Runnable {
    var ran = false
        private set

    override fun run() {
        ran = true
    }
}
