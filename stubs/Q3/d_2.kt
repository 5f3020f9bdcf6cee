// Stand-in for a Media3 renderer (R8 short name Q3.d_2): its track type `b`.
package Q3

class d_2(@JvmField val b: Int)
