// Stand-in for CameraX's image-processing step (library internals under a shrunk name, R8 E.x0_2): `j` ends
// the step.
package E

class x0_2 {
    @JvmField var ended: Boolean = false

    fun j() {
        ended = true
    }
}
