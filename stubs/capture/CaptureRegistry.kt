// Stand-in for CameraX's set of captures in progress under an invented name.
package capture

class CaptureRegistry {
    @JvmField
    val captures: MutableSet<CaptureState> = HashSet()
}
