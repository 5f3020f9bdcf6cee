// Stand-in for a library's two-choice value holder merged into a state updater (R8 short name S0.h_2;
// library internals): `b` is the value chosen when `c` is set, `a` otherwise.
package S0

class h_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
