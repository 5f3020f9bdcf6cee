// Stand-in for Coil's NetworkObserver under an invented name.
package netobserve

interface NetworkObserver {
    fun isOnline(): Boolean

    fun shutdown()
}
