// Stand-in for CameraX's Preconditions.checkState under an invented name.
package checks

object Prompt {
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
