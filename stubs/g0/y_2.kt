// Stand-in for CameraX's encoder media-codec callback (R8 short name g0.y_2): reset flag `j`, encoder `l`.
package g0

class y_2(@JvmField val l: A_2) {
    @JvmField var j = false
}
