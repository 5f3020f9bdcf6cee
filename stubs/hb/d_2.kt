// Stand-in for a library composite (invented name hb.d_2): holds the elements it was built from, in order.
package hb

class d_2(@JvmField val a: List<fb.b_2>) : a_2()
