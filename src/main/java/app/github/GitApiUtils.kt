/*
 * Counts outgoing requests in shared preferences and computes git blob ids.
 */
package app.github

import app.screenshot.AppEnv
import java.security.MessageDigest

object GitApiUtils {
    val LOCK = Any()

    @JvmStatic
    fun recordRequest(cached: Boolean, kind: RequestKind, since: Long) = synchronized(LOCK) {
        val key = when (kind) {
            RequestKind.TREE -> "ghTreeBilled"
            RequestKind.READ -> "ghReadBilled"
            RequestKind.WRITE -> "ghWriteBilled"
        }
        with(AppEnv.prefs().edit()) {
            if (AppEnv.prefs().getLong("ghReqSince", 0L) == 0L) putLong("ghReqSince", since)
            putLong("ghReqTotal", AppEnv.prefs().getLong("ghReqTotal", 0L) + 1L)
            if (!cached) {
                putLong("ghReqBilled", AppEnv.prefs().getLong("ghReqBilled", 0L) + 1L)
                putLong(key, AppEnv.prefs().getLong(key, 0L) + 1L)
            }
            apply()
        }
    }

    /** Git blob id of [data]: SHA-1 over a "blob <size>\0" header followed by the bytes, hex-encoded. */
    fun gitBlobSha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").run {
        update("blob ${data.size}\u0000".toByteArray())
        update(data)
        // Two lowercase hex digits per byte give a 40-character id.
        digest().joinToString("") {"%02x".format(it)}
    }
}
