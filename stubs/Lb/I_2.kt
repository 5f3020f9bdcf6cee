// Stand-in for the PostHog client's logger (R8 short name Lb.I_2): `g` logs a line.
package Lb

class I_2(@JvmField val tag: String) {
    fun g(message: String) {
        android.util.Log.i(tag, message)
    }
}
