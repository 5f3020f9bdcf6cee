/*
 * Queues text lines on an Android TextToSpeech engine and tracks whether speech is, or has just
 * been, audible. speak appends each line under a unique id and raises the pending count. Engine
 * progress callbacks are posted to the main looper. onUtteranceFinished takes an id off the books,
 * lowering the count and clearing isBusy at zero. stop drops everything queued and opens a
 * 2.5-second window in which isAudible still reports true, so invokeIfBusy can match against the
 * last line heard.
 */
package app.voice

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SpeechQueue(context: Context) {
    companion object {
        // Shared across instances so utterance ids stay unique.
        private var utteranceCounter = 0L

        /**
         * Static entry point that lets code outside the class reach the private
         * onUtteranceFinished for a given queue.
         */
        @JvmStatic
        fun onUtteranceFinished(queue: SpeechQueue, utteranceId: String?) = queue.onUtteranceFinished(utteranceId)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    val tts: TextToSpeech
    private val isSpeaking = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = isSpeaking
    val interIncludes = MutableStateFlow(false)

    @JvmField val log = VoiceLogs.logger
    val speakingEnabled: Boolean
    private val volume: Float

    @JvmField var active = false
    @JvmField val pendingLines = ArrayList<Pair<String, String>>()
    /**
     * Counts lines handed to the engine whose finish has not been seen yet; every decrement is
     * clamped so it never goes below 0.
     */
    var pendingCount = 0
    @JvmField var currentText: String? = null
    /**
     * Wall-clock millis until which isAudible stays true after speech finishes or is stopped.
     */
    private var suppressUntil = 0L
    val queuedLines = mutableListOf<Pair<String, Long>>()
    /**
     * Maps each queued utterance id to its text. A finishing id missing here is ignored, so a late
     * callback after stop() cannot lower the count again.
     */
    @JvmField val utteranceTexts = mutableMapOf<String, String>()

    init {
        // Both settings are read once, so later changes to these preferences are not seen by this
        // instance. The defaults are speaking on and volume 1.0.
        val prefs = context.getSharedPreferences("offline_voice", Context.MODE_PRIVATE)
        speakingEnabled = prefs.getBoolean("speaking", true)
        volume = prefs.getFloat("volume", 1.0f)
        tts = TextToSpeech(context.applicationContext) { status -> mainHandler.post(DispatchTask(this, status, 1)) }
        // The init status and the progress callbacks arrive off the main thread. Posting them to
        // mainHandler runs their handling on the main looper in arrival order.
        tts.setOnUtteranceProgressListener(
            object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    mainHandler.post(SpeakTask(this@SpeechQueue, utteranceId, 2))
                }
                override fun onDone(utteranceId: String?) {
                    mainHandler.post(SpeakTask(this@SpeechQueue, utteranceId, 0))
                }
                override fun onError(utteranceId: String?) {
                    mainHandler.post(SpeakTask(this@SpeechQueue, utteranceId, 1))
                }
            },
        )
    }

    /**
     * Called before a line is handed over. The engine is already built in init, and [active] is
     * set by its start status (DispatchTask kind 1), so nothing is left to set up here.
     */
    fun prepare() {}

    fun speak(text: String, locale: String) {
        val tts = tts
        val targetLocale = java.util.Locale.forLanguageTag(locale)
        tts.setLanguage(targetLocale)

        utteranceCounter++
        val id = "pv-$utteranceCounter"
        utteranceTexts[id] = text
        pendingCount++
        isSpeaking.value = true

        // currentText keeps the first line queued since the last stop() until the engine starts
        // another line (SpeakTask kind 2). onUtteranceFinished never advances it.
        if (currentText == null) {
            currentText = text
        }
        queuedLines.add(text to System.currentTimeMillis())

        val params = Bundle().apply {
            putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume)
        }
        // On ERROR the id and count are rolled back, so 0 pending rises to 1 and returns to 0,
        // clearing isSpeaking. The line stays in queuedLines and currentText.
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, params, id) == TextToSpeech.ERROR) {
            utteranceTexts.remove(id)
            pendingCount = (pendingCount - 1).coerceAtLeast(0)
            if (pendingCount == 0) {
                isSpeaking.value = false
            }
            return
        }
        log.write("voice: queued ${text.length} chars, $pendingCount in line")
    }

    /**
     * For example, a line finishing at t=10000 sets suppressUntil to 12500, so this returns true
     * at 12000 and false from 12500 on.
     */
    fun isAudible(): Boolean {
        return isSpeaking.value || System.currentTimeMillis() < suppressUntil
    }

    /** Invoke the callback if the user is currently hearing TTS audio. */
    fun invokeIfBusy(text: String, action: (String, String) -> Boolean): Boolean {
        if (!isAudible()) return false
        // Prefers currentText and falls back to the oldest queued line. Returns false when neither
        // exists, otherwise whatever action returns for (candidate, text).
        val candidate = currentText ?: queuedLines.firstOrNull()?.first
        if (candidate == null) return false
        return action(candidate, text)
    }

    fun stop() {
        // Counted before clearing, so the log reports lines given to the engine plus pendingLines.
        val waiting = pendingCount + pendingLines.size
        pendingLines.clear()
        utteranceTexts.clear()
        // The window opens only if speech was in progress, so stopping an idle queue leaves
        // isAudible false.
        if (isSpeaking.value) {
            suppressUntil = System.currentTimeMillis() + 2500
        }
        pendingCount = 0
        // runCatching keeps an exception from the engine's stop from skipping the state reset
        // below.
        runCatching { tts.stop() }
        if (waiting > 0) {
            log.write("voice: stopped — $waiting line(s) dropped")
        }
        isSpeaking.value = false
        // The last current line is kept as the only queuedLines entry, stamped now. invokeIfBusy
        // can then still find it during the window after currentText is cleared.
        val last = currentText
        queuedLines.clear()
        if (last != null) {
            queuedLines.add(last to System.currentTimeMillis())
        }
        currentText = null
    }

    private fun onUtteranceFinished(utteranceId: String?) {
        // A null id, or one already removed by stop() or by an ERROR rollback, returns early, so
        // the count is never lowered twice.
        val utteranceId = utteranceId ?: return
        utteranceTexts.remove(utteranceId) ?: return
        pendingCount = (pendingCount - 1).coerceAtLeast(0)
        // Each finished line pushes the window 2500 ms past now. Once the count reaches 0, isBusy
        // turns false and queuedLines is emptied.
        suppressUntil = System.currentTimeMillis() + 2500L
        if (pendingCount == 0) {
            isSpeaking.value = false
            queuedLines.clear()
        }
    }
}
