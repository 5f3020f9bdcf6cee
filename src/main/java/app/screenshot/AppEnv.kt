package app.screenshot

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import okhttp3.OkHttpClient

/**
 * Holds the application context and gives access to the app's private files
 * and preferences.
 */
internal object AppEnv {
    /**
     * Volatile, so a context set on one thread is seen by callers on other threads.
     */
    @Volatile
    var appContext: Context? = null

    /** The HTTP client shared by the GitHub calls, made on first use. */
    @JvmField
    val lazySecond: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    /** Returns <filesDir>/<name>, creating the directory if it doesn't exist. */
    @JvmStatic
    fun appFile(name: String): File {
        // Both accessors throw IllegalStateException until appContext is set.
        val ctx = appContext ?: error("PebblesEnv.init(context) must be called from Application.onCreate")
        return File(ctx.filesDir, name).apply {
            if (!exists()) mkdirs()
        }
    }

    fun prefs(): SharedPreferences {
        val ctx = appContext ?: error("PebblesEnv.init(context) must be called from Application.onCreate")
        return ctx.getSharedPreferences("pebbles_prefs", Context.MODE_PRIVATE)
    }
}
