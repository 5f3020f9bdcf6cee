package app.audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.screenshot.AppEnv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** Plays one audio file at a time; [isPlayingState] and [positionState] (seconds) follow it. */
class Player(val scope: CoroutineScope) {
    val isPlayingState = MutableStateFlow(false)
    val positionState = MutableStateFlow(0.0)
    var mediaPlayer: MediaPlayer? = null
    var progressJob: Job? = null

    fun requestFocus() {
        AppEnv.appContext?.let { AudioFocusHelper.requestAudioFocus(it) }
    }

    /** Stops and releases the player and gives up focus; a finished file goes back to 0. */
    fun cleanup(isComplete: Boolean) {
        progressJob?.cancel()
        progressJob = null
        mediaPlayer?.runCatching { release() }
        mediaPlayer = null
        isPlayingState.value = false
        if (isComplete) positionState.value = 0.0
        val request = AudioFocusHelper.focusRequest
        val manager = AppEnv.appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (request != null) manager?.runCatching { abandonAudioFocusRequest(request) }
        AudioFocusHelper.focusRequest = null
    }
}
