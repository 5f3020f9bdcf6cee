// Stand-in for Coil's strong memory cache in R8's short form: `b` is the weak cache that takes the
// entries the strong cache lets go.
package n1

class k_2(@JvmField val b: Any)
