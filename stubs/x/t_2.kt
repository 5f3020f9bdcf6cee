// Stand-in for CameraX's camera reopen step (library internals under a shrunk name, R8 x.t_2): f the
// camera, c whether the camera is to be reopened at once.
package x

class t_2(@JvmField val f: u_2, private val reopenAtOnce: Boolean) {
    fun c(): Boolean = reopenAtOnce
}
