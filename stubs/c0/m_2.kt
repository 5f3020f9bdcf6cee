// Stand-in for CameraX's BufferedAudioStream (R8 short name c0.m_2): buffer size `l`, bytes per frame `h`.
package c0

class m_2(@JvmField val h: Int) {
    @JvmField var l = 0
}
