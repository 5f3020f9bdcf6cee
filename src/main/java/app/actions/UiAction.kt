package app.actions

import app.github.GitApiUtils
import app.screenshot.AppEnv

/**
 * The settings' "Reset counter" action ([kind] as the settings screen passes it): sets the GitHub
 * request counters back to 0. The rate-limit values are the server's and stay; the start time is
 * taken again by the next request.
 */
class UiAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = synchronized(GitApiUtils.LOCK) {
        with(AppEnv.prefs().edit()) {
            for (key in listOf("ghReqTotal", "ghReqBilled", "ghReqSince", "ghTreeBilled", "ghReadBilled", "ghWriteBilled", "ghBlobHit", "ghBlobMiss")) {
                putLong(key, 0L)
            }
            apply()
        }
    }
}
