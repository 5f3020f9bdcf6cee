package app.registry

import app.outbox.PebblesConfig
import app.pebbles.PebbleRepository

/** The configured pebbles repository; null until `configure` has run. */
object PebblesRegistry {
    private val repositories = HashMap<String, PebbleRepository>()

    @Volatile
    var repository: PebbleRepository? = null
        private set

    /** Makes the repository for [config]'s repository and branch current, one per repository and branch. */
    fun configure(config: PebblesConfig) {
        val key = config.githubRepo + "@" + config.githubBranch
        repository = synchronized(repositories) { repositories.getOrPut(key) { PebbleRepository(config) } }
    }
}
