/*
 * Runs a continuous speech-recognition loop and turns what it hears into voice turns. start picks
 * a recogniser, moves the state from OFF through STARTING to LISTENING and may start the
 * microphone service. Each result then reaches onRecognitionResult tagged with the generation it
 * was started under. While LISTENING a result can mute or skip the speaker, open a turn through
 * open, or hand a command to speechListener; while CAPTURING it is fed into heardBuffer and pushes
 * the silence timeout back. restartRecognizer and stop bump generation so callbacks from an older
 * session are ignored, and stop brings everything back to OFF.
 */
package app.voice

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.support.v4.media.session.b_2
import app.callbacks.TraceLog
import app.startup.MainThreadAction
import app.tile.TileFeedback
import com.bumptech.glide.e_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

// The on-device voice loop: listens with the speech recogniser, opens a turn on the wake word, hears commands,
// and in call mode opens turns on plain speech or on talking over the reply.
class OfflineVoiceController(
    val context: Context,
    settings: VoiceConfig,
    val speaker: SpeechQueue?,
) {

    /**
     * Time the current turn was opened, in System.currentTimeMillis terms.
     */
    var openedAt = 0L
    /**
     * Set with openedAt when a turn opens, then moved only when a result adds words;
     * scheduleTimeout counts the pause from it.
     */
    var lastHeardAt = 0L
    var errorCount = 0
    var retrying = false
    /**
     * Receives a bare command from settings.commands heard while listening, once it has passed the
     * check against the speaker's own output.
     */
    var speechListener: ((String) -> Unit)? = null

    // Gets each finished note: a turn that ended on silence or on the 120 s cap with something said.
    var onUtterance: ((Note) -> Unit)? = null
    /**
     * Null until start creates one and again after stop; restartRecognizer does nothing while it
     * is null.
     */
    var recognizer: SpeechRecognizer? = null

    // Bumped on every restart and stop, so results from an older recognition session are dropped.
    @JvmField var generation = 0
    /**
     * True when start chose the on-device recogniser; here it only appears in the start log line.
     */
    var onDevice = false

    val log: TraceLog = AppLog
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the persisted listening switch read below and written by setListening.
     */
    val prefs = context.getSharedPreferences("offline_voice", Context.MODE_PRIVATE)

    /**
     * Each mutable flow here is paired with a read-only view exposed to observers.
     */
    val listenState = MutableStateFlow<NamedState>(VoiceState.OFF)
    val state: StateFlow<NamedState> = listenState
    val transcriptText = MutableStateFlow("")
    val transcript: StateFlow<String> = transcriptText
    val volume = MutableStateFlow(0f)
    val level: StateFlow<Float> = volume
    /**
     * Epoch millis at which a turn should end on silence, or null when none is pending, as for
     * button turns or after stop.
     */
    val timeoutAt = MutableStateFlow<Long?>(null)
    val timeout: StateFlow<Long?> = timeoutAt
    val ttsQueue = MutableStateFlow<String?>(null)
    val queuedSpeech: StateFlow<String?> = ttsQueue

    // The last note made, kept for the transcript card.
    val note = MutableStateFlow<Note?>(null)

    // callMode is the persistent always-on mode.
    val callMode = MutableStateFlow(false)

    // Whether the microphone should be listening at all. Persisted.
    val listeningEnabled = MutableStateFlow(prefs.getBoolean("listening", true))
    val listening: StateFlow<Boolean> = listeningEnabled

    var settings = settings

    val tileController = TileFeedback(context)
    /**
     * Which trigger opened the current turn; it decides whether the wake word is stripped from
     * captured text and whether a silence timeout applies.
     */
    var origin = NoteOrigin.WakeWord
    /**
     * Replaced with a fresh buffer by each open; results during CAPTURING are fed into it and
     * endIfIdle commits it.
     */
    var heardBuffer = TranscriptBuffer()

    /**
     * Built with this controller and 0; start posts it to the main handler and stop removes it.
     */
    val timeoutRunnable = DispatchRunnable(this, 0)

    init {
        mainHandler.post(MainThreadAction(speaker, this))
    }

    // Why listening isn't running in the background. Null when it's fine.
    val notice = MutableStateFlow<String?>(null)

    /**
     * Created once and attached to whichever recogniser start creates, so the same listener serves
     * every restart.
     */
    val recognitionListener = OfflineRecognitionListener(this)

    // A result from the recogniser. While listening it is checked for the mute phrase, the wake word, a command
    // and, in call mode, for speech that opens a turn; while capturing it extends the open turn.
    // `gen` guards against a stale callback firing after the recogniser has been restarted.
    fun onRecognitionResult(text: String, endOfSpeech: Boolean, gen: Int) {
        // Every restart bumps generation, so a result from a cancelled session carries an old
        // number and is dropped here.
        if (gen != generation) return
        when (listenState.value) {
            VoiceState.LISTENING -> {
                // A mute phrase at the start of what was heard, while we're speaking, silences us until the wake word.
                if (speaker != null && speaker.isBusy.value) {
                    val phrases = MuteCommands.mutePhrases
                    // Words are lower-cased runs of letters and digits: "Stop, talking please"
                    // becomes [stop, talking, please], which matches the phrase "stop talking"
                    // because its two words lead the list.
                    val words = text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
                    if (words.isNotEmpty() && phrases.isNotEmpty()) {
                        val saidMute = phrases.any { phrase ->
                            val phraseWords = phrase.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+"))
                                .filter { it.isNotEmpty() }
                            phraseWords.isNotEmpty() && words.size >= phraseWords.size &&
                                words.take(phraseWords.size) == phraseWords
                        }
                        // The mute goes ahead only when the invokeIfBusy check on the lines being
                        // spoken returns false as well.
                        if (saidMute && !speaker.invokeIfBusy("") { line, _ ->
                                MuteCommands.mutePhrases.any { line.lowercase(Locale.ROOT).contains(it) }
                            }
                        ) {
                            log.write("mute: heard — stopping the reply, silent until the wake word")
                            speaker.stop()
                            val muted = speaker.interIncludes
                            if (!muted.value) {
                                muted.value = true
                                speaker.log.write("voice: muted until the wake word")
                            }
                            // Restarting opens a fresh session, so the words just heard are not
                            // matched again.
                            restartRecognizer()
                            return
                        }
                    }
                }

                // Wake words are tried in configured order and the first one found in the text
                // wins.
                val word = settings.wakeWords.firstOrNull { e_2.containsWakeWord(text, it) }
                if (word != null) {
                    if (speaker != null) {
                        // The wake word inside what we're saying right now is our own voice.
                        val ownVoice = if (speaker.isBusy.value) {
                            // Falls back to the most recently queued line when nothing is marked
                            // as current.
                            val speaking = speaker.currentText ?: speaker.queuedLines.lastOrNull()?.first
                            speaking != null && e_2.containsWakeWord(speaking, word)
                        } else {
                            false
                        }
                        if (ownVoice) {
                            log.write("wake: “$word” was our own voice — ignored")
                            restartRecognizer()
                            return
                        }
                    }
                    log.write("wake: heard “$word”")
                    // The text after the wake word becomes the opening of a non-silent turn, so
                    // the recogniser keeps its session running.
                    open(NoteOrigin.WakeWord, e_2.extractCommand(text, settings.wakeWords), false)
                    return
                }

                // A command on its own. CJK commands match anywhere in the letters heard, others must start the
                // utterance word for word. The longest match wins; the first one wins a tie.
                val heardWords = e_2.splitWords(text)
                val heardLetters = e_2.normalizeWord(text)
                // With commands "play" and "play music", hearing "Play music now" matches both by
                // leading words and maxByOrNull picks the longer "play music".
                val command = settings.commands.filter { candidate ->
                    if (candidate.any { it >= '\u2e80' }) {
                        val letters = candidate.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
                        letters.isNotEmpty() && heardLetters.contains(letters)
                    } else {
                        val commandWords = candidate.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+"))
                            .filter { it.isNotEmpty() }
                        commandWords.isNotEmpty() && heardWords.size >= commandWords.size &&
                            heardWords.take(commandWords.size) == commandWords
                    }
                }.maxByOrNull { it.length }
                if (command != null) {
                    // Restarts before the echo check, so the command is not heard a second time
                    // even when it turns out to be our own voice.
                    restartRecognizer()
                    if (speaker != null && speaker.invokeIfBusy(command, EchoMatcher::says)) {
                        log.write("command: “$command” was our own voice — ignored")
                        return
                    }
                    log.write("command: heard “$command”")
                    speechListener?.invoke(command)
                    return
                }

                if (callMode.value) {
                    if (speaker != null && speaker.isBusy.value) {
                        val said = text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+"))
                            .filter { it.isNotEmpty() }
                            .joinToString(" ")
                        // The heard words rejoined with single spaces must equal a skip phrase
                        // exactly: "Next!" becomes "next", while "next please" would not match.
                        if (SkipCommands.skipPhrases.contains(said)) {
                            log.write("call: “next” — skipping to the next line")
                            val tts = speaker.tts
                            val pending = speaker.utteranceTexts
                            if (speaker.isBusy.value) {
                                // The first pending entry is treated as the line being spoken;
                                // when it is the only one, skipping just stops the speaker.
                                val rest = pending.values.drop(1)
                                if (rest.isEmpty()) {
                                    speaker.stop()
                                } else {
                                    speaker.log.write("voice: skipped a line — ${rest.size} still in line")
                                    // The queue and its count are cleared before the engine is
                                    // stopped and the rest re-queued, so only the remaining lines
                                    // are pending, in their old order.
                                    pending.clear()
                                    speaker.pendingCount = 0
                                    runCatching { tts.stop() }
                                    speaker.currentText = null
                                    for (line in rest) {
                                        // Re-queued in the engine voice's language, or en-US when
                                        // the voice or its locale is null.
                                        speaker.speak(line, tts.voice?.locale?.toLanguageTag() ?: "en-US")
                                    }
                                }
                            }
                            restartRecognizer()
                            return
                        }

                        // Talking over the reply: drop the words that echo what we said in the last 20 seconds
                        // (matched by word pairs) and open a turn on what's left, if at least two words remain.
                        val cutoff = System.currentTimeMillis() - 20000L
                        val history = speaker.queuedLines
                        // Prunes the speaker's own history in place, so lines older than 20
                        // seconds are gone for every later reader too.
                        history.removeAll { it.second < cutoff }
                        val spokenLines = history.map { it.first }
                        val heard = text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+"))
                            .filter { it.isNotEmpty() }
                        val remainder = if (heard.size >= 2) {
                            val spokenPairs = HashSet<String>()
                            for (line in spokenLines) {
                                val lineWords = line.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+"))
                                    .filter { it.isNotEmpty() }
                                for (index in 1 until lineWords.size) {
                                    spokenPairs.add(lineWords[index - 1] + " " + lineWords[index])
                                }
                            }
                            // Scans from the last word back for the rightmost pair we spoke. Heard
                            // [the, weather, is, nice, wait, what] after saying "the weather is
                            // nice": "wait what" and "nice wait" miss, "is nice" hits at index 3,
                            // so start is 4 and the tail is "wait what". With no hit, start stays
                            // 0 and everything heard is kept.
                            var index = heard.size - 1
                            var start = 0
                            while (index > 0) {
                                if (spokenPairs.contains(heard[index - 1] + " " + heard[index])) {
                                    start = index + 1
                                    break
                                }
                                index--
                            }
                            val tail = heard.drop(start)
                            // A single leftover word is not enough to open a turn.
                            if (tail.size < 2) null else tail.joinToString(" ")
                        } else {
                            null
                        }
                        if (remainder != null) {
                            log.write("call: talked over the reply — “$remainder”")
                            // Silent because these words arrived while we were speaking.
                            open(NoteOrigin.Call, remainder, true)
                            return
                        }
                    } else {
                        // When nothing is being spoken, any non-blank result in call mode opens a
                        // turn.
                        val conversation = text.trim()
                        if (conversation.isNotEmpty()) {
                            log.write("call: turn opened by speech")
                            open(NoteOrigin.Call, conversation, false)
                            return
                        }
                    }
                }
            }
            VoiceState.CAPTURING -> {
                // Wake-word turns strip the wake word from every result so it never enters the
                // transcript.
                val spoken = if (origin == NoteOrigin.WakeWord) e_2.extractCommand(text, settings.wakeWords) else text
                val previous = b_2.P(heardBuffer.committed, heardBuffer.pending)
                heardBuffer.feed(spoken)
                val heard = b_2.P(heardBuffer.committed, heardBuffer.pending)
                // Only new words push the silence timeout back.
                if (e_2.splitWords(heard).size > e_2.splitWords(previous).size) {
                    lastHeardAt = System.currentTimeMillis()
                    scheduleTimeout()
                }
                transcriptText.value = b_2.P(heardBuffer.committed, heardBuffer.pending)
            }
            else -> {}
        }
        // Reached by every branch that did not return, so end of speech commits a capture or
        // restarts plain listening.
        if (endOfSpeech) endIfIdle(gen)
    }

    /**
     * Starts capturing a turn seeded with text. Button and silent turns restart the recogniser,
     * which also bumps generation, so results from the old session are ignored.
     */
    fun open(origin: NoteOrigin, text: String, silent: Boolean) {
        // Anything speaking must not interleave with turn capture.
        speaker?.stop()
        // Only the wake word lifts the mute set by the mute phrase; call-mode and button turns
        // leave it on.
        if (origin == NoteOrigin.WakeWord && speaker != null) {
            val muted = speaker.interIncludes
            if (muted.value) {
                muted.value = false
                speaker.log.write("voice: unmuted")
            }
        }
        this.origin = origin
        heardBuffer = TranscriptBuffer().apply { feed(text) }
        val opening = b_2.P(heardBuffer.committed, heardBuffer.pending)
        transcriptText.value = opening
        lastHeardAt = System.currentTimeMillis()
        openedAt = lastHeardAt
        // A silent opening is committed at once instead of being left pending for the next result.
        if (silent) heardBuffer.commit()
        if (origin == NoteOrigin.Button || silent) {
            restartRecognizer()
        }
        // The state flips after the restart above, so the new generation is already in place when
        // results arrive.
        listenState.value = VoiceState.CAPTURING
        tileController.record(TileEvent.Wake)
        scheduleTimeout()
        log.write("note: opened by ${origin.label}" + if (text.isEmpty()) "" else " — “$text”")
    }

    // A turn opened by the button has no silence timeout.
    fun scheduleTimeout() {
        // Example: a pauseToEnd of 2.5 gives a deadline 2500 ms after lastHeardAt; toLong drops
        // any fractional millisecond.
        timeoutAt.value = if (origin == NoteOrigin.Button) null else lastHeardAt + (settings.pauseToEnd * 1000).toLong()
    }

    /**
     * Called on end of speech with the result's generation; a stale one is ignored. It commits
     * pending words while capturing, then restarts in both active states; in OFF, STARTING or
     * Unavailable nothing restarts.
     */
    fun endIfIdle(gen: Int) {
        if (gen != generation) return
        if (listenState.value == VoiceState.CAPTURING) {
            heardBuffer.commit()
        }
        if (listenState.value in setOf(VoiceState.LISTENING, VoiceState.CAPTURING)) restartRecognizer()
    }

    fun setCallMode(on: Boolean) {
        // Repeating the current value does nothing, so the tile and the log record only real
        // changes.
        if (on == callMode.value) return
        callMode.value = on
        log.write("call mode: " + if (on) "on" else "off")
        tileController.record(if (on) TileEvent.CallStart else TileEvent.CallEnd)
        // Restarts only while LISTENING, so an open turn is not cut off.
        if (listenState.value == VoiceState.LISTENING) restartRecognizer()
    }

    fun setListening(on: Boolean) {
        if (on == listeningEnabled.value) return
        listeningEnabled.value = on
        // apply writes the preference asynchronously; the flow has already changed by then.
        prefs.edit().putBoolean("listening", on).apply()
        if (on) start() else stop()
    }

    /**
     * Does nothing unless the state is OFF or Unavailable, so repeated calls while running are
     * ignored; with listening disabled it just forces OFF.
     */
    fun start() {
        if (!listeningEnabled.value) {
            listenState.value = VoiceState.OFF
            return
        }
        val current = listenState.value
        if (current != VoiceState.OFF && current !is Unavailable) return
        listenState.value = VoiceState.STARTING

        // Without RECORD_AUDIO the state ends as Unavailable with a message; a later start can
        // retry because Unavailable is let through.
        val granted = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            listenState.value = Unavailable("Allow the microphone for this app in Settings.")
            log.write("start: microphone permission refused")
            return
        }

        // Prefer the on-device recogniser.
        val sr: SpeechRecognizer? = when {
            // The on-device recogniser needs Android 12 (S); if creating it throws, sr is null and
            // the state ends as Unavailable without trying the other recogniser.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                SpeechRecognizer.isOnDeviceRecognitionAvailable(context) -> {
                onDevice = true
                runCatching { SpeechRecognizer.createOnDeviceSpeechRecognizer(context) }.getOrNull()
                    ?.also { it.setRecognitionListener(recognitionListener) }
            }
            SpeechRecognizer.isRecognitionAvailable(context) -> {
                onDevice = false
                SpeechRecognizer.createSpeechRecognizer(context).also { it.setRecognitionListener(recognitionListener) }
            }
            else -> null
        }

        if (sr == null) {
            listenState.value = Unavailable("Speech recognition isn't available on this device.")
            log.write("start: no recogniser")
            return
        }
        recognizer = sr
        listenState.value = VoiceState.LISTENING
        restartRecognizer()
        // Removing before posting keeps at most one pending copy across repeated starts.
        mainHandler.removeCallbacks(timeoutRunnable)
        mainHandler.post(timeoutRunnable)

        // Listening with the app off screen needs the microphone service; from Android 12 on it can only be
        // started while the app is in the foreground.
        if (listeningEnabled.value) {
            val name = settings.wakeWords.firstOrNull() ?: ""
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // Lower importance numbers are more important, so <= IMPORTANCE_FOREGROUND means the
            // app is in the foreground; below Android 12 the service is started regardless.
            val message = if (info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            ) {
                val intent = Intent(context, VoiceService::class.java)
                // Example: the wake word "computer" gives the title "Listening for Computer"; with
                // no wake words the name is empty.
                val holdIt = intent.putExtra("title", "Listening for ${name.replaceFirstChar { it.uppercase() }}")
                // A thrown start is caught and its exception class name appended to the notice;
                // success sets the notice to null.
                val failure = runCatching { context.startForegroundService(holdIt) }.exceptionOrNull()
                if (failure != null) {
                    "Listening stops when the app leaves the screen — start listening while the app is open. " +
                        "(${failure.javaClass.simpleName})"
                } else {
                    null
                }
            } else {
                "Listening stops when the app leaves the screen — start listening while the app is open."
            }
            notice.value = message
            log.write(if (message == null) "background: holding the microphone service" else "background: $message")
        }
        log.write("start: listening for ${settings.wakeWords.joinToString("/")} in ${settings.locale}, on-device=$onDevice")
    }

    /**
     * Every restart bumps generation first, so results still in flight from the cancelled session
     * are dropped by onRecognitionResult and endIfIdle.
     */
    fun restartRecognizer() {
        val sr = recognizer ?: return
        generation++
        runCatching { sr.cancel() }
        // EXTRA_MAX_RESULTS = 1 because only the top hit is used.
        val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, settings.locale)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
            putExtra("calling_package", context.packageName)
        }
        // Bias the recogniser toward the words this app listens for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Wake words come first, then hints, then commands; an empty list is not sent.
            val hints = ArrayList(settings.wakeWords + settings.hints + settings.commands)
            if (hints.isNotEmpty()) i.putStringArrayListExtra(RecognizerIntent.EXTRA_BIASING_STRINGS, hints)
        }
        // A failed start is only logged; the state is left as it was.
        runCatching { sr.startListening(i) }
            .onFailure { log.write("recogniser: start failed — ${it.message}") }
    }

    // Stops listening entirely, including the microphone service.
    fun stop() {
        // generation is bumped so callbacks from the destroyed recogniser are ignored, and with
        // recognizer null the next start creates a new one.
        runCatching { context.stopService(Intent(context, VoiceService::class.java)) }
        mainHandler.removeCallbacks(timeoutRunnable)
        generation++
        recognizer?.let {
            runCatching { it.cancel() }
            runCatching { it.destroy() }
        }
        recognizer = null
        transcriptText.value = ""
        timeoutAt.value = null
        volume.value = 0f
        // Logs only on a real transition, so stopping while already OFF stays quiet.
        if (listenState.value != VoiceState.OFF) log.write("stop")
        listenState.value = VoiceState.OFF
    }
}
