// Stand-in for Compose's Dp as compiled code boxes it (R8 short name n2.f_2): its value (a); b is Dp's
// equality, under which NaN equals NaN; compareTo orders two Dp values.
package n2

class f_2(@JvmField val a: Float) {
    operator fun compareTo(other: f_2): Int = a.compareTo(other.a)

    companion object {
        @JvmStatic
        fun b(first: Float, second: Float): Boolean = first.compareTo(second) == 0
    }
}
