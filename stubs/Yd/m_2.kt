// Stand-in for kotlinx.coroutines' Channel factory constants (R8 short name Yd.m_2): `b` is the
// default buffered capacity (64, the library's default).
package Yd

object m_2 {
    @JvmField val b: Int = 64
}
