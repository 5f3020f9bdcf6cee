// Stand-in for Compose's IntSize as compiled code boxes it (R8 short name n2.l_2): the packed value (a),
// width << 32 | height.
package n2

class l_2(@JvmField val a: Long)
