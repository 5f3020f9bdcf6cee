// Stand-in for a Flutter Firebase plugin that keeps instances (cleaned up on hot restart) under an invented name.
package plugins

class CachingPlugin {
    var cleanedUp = false
        private set

    fun cleanup() {
        cleanedUp = true
    }

    companion object {
        @JvmField
        val instances: MutableMap<Any?, Any?> = HashMap()
    }
}
