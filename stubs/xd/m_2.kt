// Stand-in for Kotlin's collection functions under their shrunk name (`Q1` is zip, `J1`
// is toList, `w1` plus, `k1` is
// lastOrNull, `L1` toMutableList).
package xd

object m_2 {
    @JvmStatic
    fun <A, B> Q1(first: Iterable<A>, second: Iterable<B>): List<Pair<A, B>> = first.zip(second)

    @JvmStatic
    fun <T> w1(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    @JvmStatic
    fun <T> J1(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> k1(items: List<T>): T? = items.lastOrNull()

    @JvmStatic
    fun <T> L1(items: Collection<T>): ArrayList<T> = items.toCollection(ArrayList())
}
