// Stand-in for a library state holder (R8 short name E2.b_2): `i` keeps the new value.
package E2

class b_2 {
    @JvmField var a = 0

    fun i(value: Int) {
        a = value
    }
}
