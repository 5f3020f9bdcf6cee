package app.registry

import app.outbox.PebblesConfig
import app.pebbles.PebbleRepository

/** The configured pebbles repository; null until `configure` has run. */
object PebblesRegistry {
    private val repositories = HashMap<PebblesConfig, PebbleRepository>()

    @Volatile
    var repository: PebbleRepository? = null
        private set

    /** Makes the repository for [config] current; the same config reuses its repository. */
    fun configure(config: PebblesConfig) {
        repository = synchronized(repositories) { repositories.getOrPut(config) { PebbleRepository(config) } }
    }
}
