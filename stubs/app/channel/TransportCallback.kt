// Stand-in for a transport's timeout callback (library internals under an invented name).
package app.channel

fun interface TransportCallback {
    fun onTimeout()
}
