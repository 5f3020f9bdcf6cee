// Stand-in for Kotlin's regex match group collection (R8 short name Td.l_2): e(index) hands on to get(index).
package Td

class l_2(@JvmField val real: MatchGroupCollection) {
    fun e(index: Int): MatchGroup? = real[index]
}
