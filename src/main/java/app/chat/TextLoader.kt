/*
 * Suspends while capturing a screenshot, then writes the returned string into the target state.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import app.screenshot.ScreenshotCapturer

internal suspend fun loadText(context: Context, target: MutableState<String?>) {
    target.value = ScreenshotCapturer.captureAndSave(context)
}
