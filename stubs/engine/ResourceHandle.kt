// Stand-in for Glide's Resource under an invented name.
package engine

fun interface ResourceHandle {
    fun get(): Any
}
