// Stand-in for a map-backed holder of a library merged into PebbleUi (R8 short name n1.d_2): it keeps
// the map it is made from.
package n1

class d_2(@JvmField val a: Map<Any, Any?>)
