package app.voice

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

/**
 * The listening pill over [activity]: a view added to the activity's window while a session shows,
 * removed by [dismiss]. [onEnd] is what ending from the pill does; [canEnd] says whether it may.
 */
class Overlay(
    val activity: Activity,
    val controller: OfflineVoiceController,
    val speaker: SpeechQueue?,
    val theme: VoiceTheme,
    val canEnd: Boolean,
    val onEnd: () -> Unit,
) {
    // The edge glow with the transcript card, and, where the pill may end the session, the call bar
    // with Mute and "End call" (com/bumptech/glide/c_2.kt). Touches outside its buttons pass through.
    val view = ComposeView(activity)

    init {
        val end = object : () -> Any? {
            override fun invoke(): Any? = onEnd()
        }
        view.setContent {
            Box(Modifier.fillMaxSize()) {
                com.bumptech.glide.c_2.onUtteranceFinished(controller, theme, a1.H_2(currentComposer), 0)
                if (canEnd) {
                    Box(Modifier.align(Alignment.BottomCenter)) {
                        ComposeLambda(controller, speaker, theme, end).invoke(a1.H_2(currentComposer), 0)
                    }
                }
            }
        }
        activity.addContentView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
