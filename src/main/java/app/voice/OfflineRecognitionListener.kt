package app.voice

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/** Hands the recogniser's top hits to [controller], and turns its errors into a restart. */
class OfflineRecognitionListener(val controller: OfflineVoiceController) : RecognitionListener {

    override fun onPartialResults(partialResults: Bundle?) {
        val text = topHit(partialResults)
        if (text.isNotEmpty()) controller.onRecognitionResult(text, false, controller.generation)
    }

    override fun onResults(results: Bundle?) {
        controller.errorCount = 0
        // An empty final result still ends the utterance, so listening goes on.
        controller.onRecognitionResult(topHit(results), true, controller.generation)
    }

    override fun onError(error: Int) {
        val gen = controller.generation
        // No match and silence are how a quiet session ends: start the next one at once (a posted
        // DispatchTask, which a newer session makes stale).
        if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            controller.mainHandler.post(DispatchTask(gen, controller))
            return
        }
        // Other errors wait longer each time they repeat (up to 5 s), so a failing recogniser is
        // not restarted in a tight loop; one retry is pending at a time.
        controller.errorCount++
        controller.log.write("recogniser: error $error")
        if (controller.retrying) return
        controller.retrying = true
        val delay = 500L * controller.errorCount.coerceAtMost(10)
        controller.mainHandler.postDelayed({
            controller.retrying = false
            controller.endIfIdle(gen)
        }, delay)
    }

    override fun onRmsChanged(rmsdB: Float) {
        // The recogniser reports roughly -2..10 dB; the level is that range mapped onto 0..1.
        controller.volume.value = ((rmsdB + 2f) / 12f).coerceIn(0f, 1f)
    }

    override fun onReadyForSpeech(params: Bundle?) {}

    override fun onBeginningOfSpeech() {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onEvent(eventType: Int, params: Bundle?) {}

    fun topHit(results: Bundle?): String =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
}
