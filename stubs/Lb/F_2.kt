// Stand-in for the PostHog client's API response (R8 short name Lb.F_2): `a` is the HTTP status code.
package Lb

class F_2(@JvmField val a: Int)
