// Stand-in for CameraX's final result delivery task under an invented name.
package capture

/** Delivers [result] to [finisher] ([kind] 0 in memory, 1 a saved file). */
class ResultTask(@JvmField val kind: Int, @JvmField val finisher: Finisher, @JvmField val result: Any?) : Runnable {
    override fun run() {
        finisher.results.add(result)
    }
}
