// Stand-in for a Flutter plugin's cache-size reader under an invented name.
package app.dispatch2

import android.content.Context

/** Reads the size in bytes of the cache folder [folderName]. */
class CacheFetcher(private val folderName: String) {
    fun fetch(context: Context): Long =
        java.io.File(context.cacheDir, folderName).walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
