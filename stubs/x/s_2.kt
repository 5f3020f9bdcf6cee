// Stand-in for R8's enum-ordinal helper (x.s_2.n): a 1-based state number as its ordinal.
package x

object s_2 {
    @JvmStatic
    fun n(state: Int): Int = state - 1
}
