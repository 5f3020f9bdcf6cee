/*
 * Collects device, display, locale, time zone and user-agent details into a
 * ProbabilisticFingerprint. Each call to build reads everything fresh, preferring window metrics
 * on API 30 and above and falling back to the system display metrics otherwise.
 */
package app.fingerprint

import device.AppContext
import android.content.res.Resources
import android.os.Build
import android.view.WindowManager
import com.swmansion.detour.models.LocaleInfo
import com.swmansion.detour.models.ProbabilisticFingerprint
import java.util.Locale
import java.util.TimeZone

class DeviceFingerprintBuilder(private val context: AppContext) {

    fun build(): ProbabilisticFingerprint {
        // currentWindowMetrics exists only from API 30, so older devices get null here and take
        // the fallback branch below.
        val windowManager = if (Build.VERSION.SDK_INT >= 30) {
            context.androidContext.getSystemService(android.content.Context.WINDOW_SERVICE) as? WindowManager
        } else {
            null
        }

        // Screen size in density-independent pixels; falls back to the system display metrics
        val screen = if (windowManager != null) {
            val bounds = windowManager.currentWindowMetrics.bounds
            val density = Resources.getSystem().displayMetrics.density
            // Pixel bounds are divided by the system density and truncated, e.g. 1080 px at
            // density 2.625 gives 411.43, stored as 411.
            ScreenMetrics((bounds.width() / density).toInt(), (bounds.height() / density).toInt(), density)
        } else {
            val displayMetrics = Resources.getSystem().displayMetrics
            val density = displayMetrics.density
            ScreenMetrics((displayMetrics.widthPixels / density).toInt(), (displayMetrics.heightPixels / density).toInt(), density)
        }

        val locale = Locale.getDefault()
        val timeZone = TimeZone.getDefault()

        // System.getProperty can throw a SecurityException; any such exception yields a null user
        // agent, as does an unset property.
        val userAgent = try {
            System.getProperty("http.agent")
        } catch (e: Exception) {
            null
        }

        val fingerprint = ProbabilisticFingerprint(
            "android",
            Build.MODEL,
            Build.MANUFACTURER,
            Build.VERSION.RELEASE,
            screen.width,
            screen.height,
            screen.density,
            listOf(LocaleInfo(locale.toLanguageTag())),
            timeZone.id,
            userAgent,
            System.currentTimeMillis(),
            null,
        )

        return fingerprint
    }
}
