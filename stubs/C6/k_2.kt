// Stand-in for the PostHog client's batch limits (R8 short name C6.k_2): `b` the flush batch size,
// `c` the events kept in memory before a flush.
package C6

class k_2(@JvmField var b: Int, @JvmField var c: Int)
