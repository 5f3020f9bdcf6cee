// Stand-in for CameraX's EncoderImpl (R8 short name g0.A_2): its tag `a`, 1-based state `F`, the queue
// of free input buffer indexes `k`, and `c` which counts the buffers handed out.
package g0

import java.util.ArrayDeque

class A_2(@JvmField val a: String) {
    @JvmField var F = 1
    @JvmField val k = ArrayDeque<Int>()
    @JvmField val taken = ArrayList<Int>()

    fun c() {
        while (k.isNotEmpty()) taken += k.poll()!!
    }
}
