// Stand-in for Kotlin's EmptyMap under its shrunk name (`a` is the shared instance).
package xd

object u_2 {
    @JvmField
    val a: Map<String, Any> = emptyMap()
}
