// Stand-in for CameraX's Preconditions.checkState(message, condition) under an invented name.
package checks

object Checks {
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        check(condition) { message ?: "" }
    }
}
