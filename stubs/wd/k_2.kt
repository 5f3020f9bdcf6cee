// Stand-in for Kotlin's Pair under its shrunk name (`a` and `b` are first and second).
package wd

data class k_2<A, B>(@JvmField val a: A, @JvmField val b: B)
