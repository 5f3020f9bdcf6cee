package app.voice

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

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
    // The pill's content (edge glow, transcript card, call bar) joins this view later, from the
    // composables in com/bumptech/glide/c_2.kt. Until then it is empty and lets touches through.
    val view = FrameLayout(activity)

    init {
        activity.addContentView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
