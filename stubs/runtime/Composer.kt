// Stand-in for Compose runtime's Composer, ComposerImpl, Composer.Empty, Updater and MutableState under
// invented names: the short-named wrappers of the real composer (a1.k_2, a1.H_2, a1.j_2.a), the real
// Updater.set and compound key hash through a1.q_2, and the real MutableState.
package runtime

typealias Composer = a1.k_2

typealias ComposerImpl = a1.H_2

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

object ComposerMarkers {
    @JvmField val empty: Any = a1.j_2.a
}

object Updater {
    @JvmStatic
    fun currentCompositeKeyHash(composer: Composer): Int = a1.q_2.t(composer)

    @JvmStatic
    fun set(block: Function2<*, *, *>, composer: Composer, value: Any?) = a1.q_2.F(block, composer, value)
}
