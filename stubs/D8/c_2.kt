// Stand-in for a Play services AbstractClientBuilder (R8 short name D8.c_2; play-services-base is not on the class path).
package D8

/** Builds the client of an API; [kind] selects which client. */
class c_2(@JvmField val kind: Int)
