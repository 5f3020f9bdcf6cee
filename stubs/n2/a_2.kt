// Stand-in for Compose's Constraints (R8 short name n2.a_2) as compiled code boxes it: the packed value (a).
package n2

class a_2(@JvmField val a: Long)
