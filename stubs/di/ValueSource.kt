// Stand-in for Dagger's Provider under an invented name.
package di

fun interface ValueSource {
    fun get(): Any?
}
