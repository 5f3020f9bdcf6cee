// Stand-in for R8's unboxed-enum comparison helper under an invented name: enum values travel as
// 1-based ordinals.
package core

object EnumCompare {
    @JvmStatic
    fun matches(value: Int, expected: Int): Boolean = value == expected
}
