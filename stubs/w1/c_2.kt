// Stand-in for Compose's geometry Rect as compiled code reads it (R8 short name w1.c_2): left a,
// top b, right c, bottom d.
package w1

class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
