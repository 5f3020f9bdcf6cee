// Stand-in for Firebase App Check's token result (R8 short name P9.b_2; not served here): `a` the
// token, `b` the error the provider met.
package P9

class b_2(@JvmField val a: String?, @JvmField val b: Exception?)
