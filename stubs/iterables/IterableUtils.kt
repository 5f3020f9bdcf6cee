// Stand-in for the Kotlin stdlib's toList under an invented name.
package iterables

object IterableUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
