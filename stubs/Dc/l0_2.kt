// Stand-in for the camera plugin's result of a call to Dart (R8 short name Dc.l0_2; plugin internals):
// `c` is the failure, `d` whether the call failed.
package Dc

class l0_2(@JvmField val c: Throwable?) {
    @JvmField val d: Boolean = c != null
}
