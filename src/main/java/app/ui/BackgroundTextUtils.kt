/*
 * Decides whether text measurement can run off the calling thread and, if so, hands a measuring
 * task to an executor. measureTextAsync obtains the executor through layoutExecutor and checks the
 * text length with shouldMeasureAsync. It then submits a Gc.d_2 built from the style, layout
 * direction, density and string. asyncLayoutEnabled caches the processor-count test the first time
 * it is needed.
 */
package app.ui

import a1.d1_2
import C3.a_2
import android.os.Build
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object BackgroundTextUtils {
    /**
     * Null until shouldMeasureAsync first sees an eligible length on API 28 or later; from then on
     * it holds whether at least four processors were reported, and it is not recomputed.
     */
    var asyncLayoutEnabled: Boolean? = null
    val layoutExecutor: d1_2 = d1_2(a_2(28))

    fun measureTextAsync(annotatedString: b2.g_2, textStyle: b2.Q_2, density: androidx.compose.ui.text.font.FontFamily.Resolver, list: List<Any>, composer: a1.k_2) {
        val composerImpl = composer as a1.H_2
        // The value obtained through layoutExecutor is cast to Executor. If it is null, or
        // shouldMeasureAsync rejects the length, nothing is submitted and the method ends with
        // p(false).
        val executor = composerImpl.j(layoutExecutor) as Executor?
        if (executor == null || !shouldMeasureAsync(annotatedString.b.length)) {
            composerImpl.b0(-517090505)
            composerImpl.p(false)
            return
        }
        composerImpl.b0(-518737659)
        val layoutDirection = composerImpl.j(R1.o0_2.n) as androidx.compose.ui.unit.LayoutDirection
        val fontScale = composerImpl.j(R1.o0_2.h) as androidx.compose.ui.unit.Density
        try {
            executor.execute(
                Gc.d_2(
                    textStyle,
                    layoutDirection,
                    list,
                    annotatedString,
                    fontScale,
                    density,
                    1
                )
            )
        } catch (e: RejectedExecutionException) {
            // the executor refused the task; the text is then measured without it
        }
        composerImpl.p(false)
    }

    fun shouldMeasureAsync(length: Int): Boolean {
        if (Build.VERSION.SDK_INT >= 28) {
            // Example: on API 30 with 8 cores, length 500 gives true, while length 7 or 1000 gives
            // false without touching the cache.
            if (length >= 8 && length < 1000) {
                if (asyncLayoutEnabled == null) {
                    asyncLayoutEnabled = Runtime.getRuntime().availableProcessors() >= 4
                }
                val enabled = asyncLayoutEnabled
                return enabled!!
            }
            return false
        }
        return false
    }

}
