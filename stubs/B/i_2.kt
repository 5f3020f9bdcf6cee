// Stand-in for CameraX's capture-callback holder (library internals under a shrunk name, R8 B.i_2):
// `b` is the set of callbacks waiting for a capture result.
package B

class i_2 {
    @JvmField val b: HashSet<x.i_2> = HashSet()
}
