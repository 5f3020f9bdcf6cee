// Stand-in for Kotlin stdlib collection helpers under invented names: getOrNull and the empty list.
package listutil

object ListUtils {
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

object NoItems {
    @JvmField
    val instance: List<Any?> = emptyList()
}
