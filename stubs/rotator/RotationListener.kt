// Stand-in for a video rotation library's listener under an invented name.
package rotator

interface RotationListener {
    fun onRotationCompleted(code: Int)

    fun onRotationProgress(progress: Double)

    fun onRotationCancelled()

    fun onRotationFailed(error: Exception)
}
