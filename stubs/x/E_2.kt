// Stand-in for a CameraX holder (library internals under a shrunk name, R8 x.E_2): i the step its `c` runs.
package x

class E_2(@JvmField val i: Step) {
    class Step {
        @JvmField var runs = 0

        fun c() {
            runs++
        }
    }
}
