// Stand-in for a cancellable scheduled task of CameraX's Recorder (R8 short name Z.A_2): whether it was
// cancelled (`c`) and its scheduled future (`f`).
package Z

class A_2 {
    @JvmField var c = false
    @JvmField var f: Any? = null
}
