// Stand-in for CameraX's use-case attach info (library internals under a shrunk name, R8 J.M0_2):
// e attached, f active.
package J

class M0_2 {
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false
}
