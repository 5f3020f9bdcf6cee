// Stand-in for Kotlin's EmptyList under its shrunk name (`a` is the shared instance).
package xd

object t_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
