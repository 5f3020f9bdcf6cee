// Stand-in for Compose animation's AnimationVector1D as the merged converters box it (R8 short name
// app.util.o_2): `a` is its value.
package app.util

class o_2(@JvmField val a: Float)
