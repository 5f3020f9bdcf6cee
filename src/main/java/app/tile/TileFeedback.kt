package app.tile

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import app.voice.TileEvent

/** Plays a short tone for each [TileEvent], so the user hears a turn or a call begin and end. */
class TileFeedback(val context: Context) {
    val mainHandler = Handler(Looper.getMainLooper())

    fun record(event: TileEvent) {
        // A silenced or vibrating phone plays nothing.
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audio != null && audio.ringerMode != AudioManager.RINGER_MODE_NORMAL) return
        val tone = when (event) {
            TileEvent.Wake -> ToneGenerator.TONE_PROP_BEEP
            TileEvent.CallStart -> ToneGenerator.TONE_PROP_ACK
            TileEvent.CallEnd -> ToneGenerator.TONE_PROP_PROMPT
            TileEvent.Sent -> ToneGenerator.TONE_PROP_BEEP2
            TileEvent.Cancelled -> ToneGenerator.TONE_PROP_NACK
        }
        // Making a generator throws when no audio channel is free; the event then passes silently.
        runCatching {
            val generator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60)
            generator.startTone(tone, 150)
            mainHandler.postDelayed({ generator.release() }, 400)
        }
    }
}
