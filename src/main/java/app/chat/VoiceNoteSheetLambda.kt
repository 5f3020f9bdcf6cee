/*
 * Content lambda that emits one column node and fills it according to the recorder's states. While
 * recording with isExpanded false, it shows only ComposeScreens.composerBar with the elapsed time.
 * Otherwise it shows ComposeScreens.emptyState and a permission or error notice. After that it
 * shows either the same composerBar with other actions when recording, or attachment chips and a
 * message input bar when not. Each action object from P() is reused unless an h or f check is true
 * or it equals a1.j_2.a; in that case a new one is built and passed to m0. The three sending
 * DelegatingAction objects get identical arguments except the last number: 1, 0 or 2, one per
 * branch.
 */
package app.chat

import androidx.compose.runtime.MutableState
import android.content.Context
import app.actions.PermissionHandlerAction
import app.audio.AudioRecorder
import app.audio.PermissionRequestAction
import app.audio.RecordPermissionHandler
import app.pebbles.PebbleRepository
import app.voice.StateUpdater
import y0.C0_2

/**
 * Content of the voice note modal bottom sheet.
 */
class VoiceNoteSheetLambda(
    @JvmField val recorder: AudioRecorder,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val repository: PebbleRepository,
    @JvmField val onDone: () -> Any?,
    @JvmField val context: Context,
    @JvmField val permissionHandler: RecordPermissionHandler,
    @JvmField val permissionLauncher: g.n,
    isRecording: androidx.compose.runtime.State<Any?>,
    @JvmField val isExpanded: MutableState<Any?>,
    elapsedSeconds: androidx.compose.runtime.State<Any?>,
    @JvmField val transcript: MutableState<Any?>,
    @JvmField val draftText: MutableState<Any?>,
    @JvmField val noteTitle: MutableState<Any?>,
    @JvmField val audioPath: MutableState<Any?>,
    @JvmField val statusMessage: MutableState<Any?>,
    errorMessage: androidx.compose.runtime.State<Any?>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * isRecording, elapsedSeconds and errorMessage are the recorder's collected states (androidx.compose.runtime.State<Any?>); this
     * class only reads their values.
     */
    @JvmField
    val isRecording: androidx.compose.runtime.State<Any?> = isRecording

    @JvmField
    val elapsedSeconds: androidx.compose.runtime.State<Any?> = elapsedSeconds

    @JvmField
    val errorMessage: androidx.compose.runtime.State<Any?> = errorMessage

    /**
     * p1 is never read; p2 is the composer and p3 the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as a1.k_2
        val changed = p3 as Int
        // When (changed & 0x11) equals 16 and E() returns true, only V() runs and none of the
        // sheet is emitted.
        if ((changed and 0x11) == 16 && (composer as a1.H_2).E()) {
            composer.V()
        } else {
            val columnModifier = y0.d_2.B(
                y0.d_2.J(y0.d_2.J(C0_2.c(q1.n.a, 1.0f), y0.d_2.h), y0.d_2.i),
                20f,
                0.0f,
                2,
            )
            // The same 16 is used for the column arrangement and in the modifier built next.
            val spacing = 16f
            val paddingModifier = y0.d_2.D(columnModifier, 0.0f, 0.0f, 0.0f, spacing, 7)
            val columnLayout = y0.v_2.a(y0.j_2.g(spacing), q1.b_2.W, composer, 6)
            val compoundKeyHash = a1.q_2.t(composer)
            val composerImpl = composer as a1.H_2
            val localMap = composerImpl.l()
            val materializedModifier = q1.a_2.c(composer, paddingModifier)
            val nodeFactory = Q1.g_2.b
            // Node setup keeps a fixed order. First f0(), then k or p0 depending on S, then the
            // layout, local map, key hash and modifier. The final p(true) of invoke ends this
            // sequence after all children.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            a1.q_2.F(Q1.g_2.f, composer, columnLayout)
            a1.q_2.F(Q1.g_2.e, composer, localMap)
            val setCompositeKeyHash = Q1.g_2.g
            if (composerImpl.S || composerImpl.P() != compoundKeyHash) {
                La.i_2.o(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, composer, materializedModifier)

            val recording = isRecording.value as Boolean
            val empty = a1.j_2.a
            // isRecording must hold a Boolean. Recording with isExpanded true skips this branch
            // and reaches the recording case further down, after the empty state and notices.
            if (recording && !(isExpanded.value as Boolean)) {
                composerImpl.b0(-1423786260)
                // Any Number works: it goes through Double to Int, so fractions are cut off. For
                // example, 125.7 becomes 125 and shows as "2:05".
                val totalSeconds = (elapsedSeconds.value as Number).toDouble().toInt()
                // Minutes are not wrapped into hours, so 3725 seconds show as "62:05".
                // String.format uses the default locale.
                val time = String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60)

                // or evaluates all four checks every time. onDone is checked with f, while the
                // other three use h.
                val sendChanged = composerImpl.h(recorder) or composerImpl.h(scope) or
                    composerImpl.h(repository) or composerImpl.f(onDone)
                var onSend = composerImpl.P()
                if (sendChanged || onSend === empty) {
                    val sendAction = DelegatingAction(
                        recorder, scope, onDone, transcript, draftText, noteTitle, audioPath, repository, statusMessage, 1,
                    )
                    composerImpl.m0(sendAction)
                    onSend = sendAction
                }

                val recorderChanged = composerImpl.h(recorder)
                var onRecorder = composerImpl.P()
                if (recorderChanged || onRecorder === empty) {
                    // Only this branch passes isExpanded to FileNameAction, with 2; the other two
                    // branches pass transcript with 0 or 1.
                    onRecorder = FileNameAction(recorder, isExpanded, 2)
                    composerImpl.m0(onRecorder)
                }

                val fileChanged = composerImpl.h(scope) or composerImpl.h(context)
                var onFile = composerImpl.P()
                if (fileChanged || onFile === empty) {
                    // ContextAction gets the same scope, audioPath and context in all three
                    // branches, told apart by the first argument 2, 0 or 1.
                    onFile = ContextAction(2, scope, audioPath, context)
                    composerImpl.m0(onFile)
                }

                ComposeScreens.composerBar(
                    time,
                    onSend as (() -> Any?),
                    onRecorder as (() -> Any?),
                    onFile as (() -> Any?),
                    (audioPath.value as String?) != null,
                    composer,
                    0,
                    0,
                )
                // Pairs with b0(-1423786260), so each branch closes its own group.
                composerImpl.p(false)
            } else {
                // Reached when not recording, or when recording with isExpanded true.
                composerImpl.b0(-1423229066)
                ComposeScreens.emptyState(composer, 0)
                val handler = permissionHandler
                // deniedState.value must be a Boolean. When it is true, the error message is not
                // shown even if one is set.
                if (handler.deniedState.value as Boolean) {
                    composerImpl.b0(-1422962063)
                    ComposeScreens.permissionNotice(
                        54,
                        composer,
                        "Microphone access is off, so the mic can't record. Type your pebble here, or allow the microphone in Settings.",
                        true,
                    )
                    composerImpl.p(false)
                } else {
                    val errorState = errorMessage
                    if ((errorState.value as String?) != null) {
                        composerImpl.b0(-1422675127)
                        // The !! relies on the non-null check just made on the same state.
                        val message = errorState.value as String?
                        ComposeScreens.permissionNotice(48, composer, message!!, false)
                    } else {
                        // An empty b0 call with its own key keeps the p(false) after this if/else
                        // matched in both cases.
                        composerImpl.b0(-1432632079)
                    }
                    composerImpl.p(false)
                }

                // Recording is true here only when isExpanded is true, since the
                // recording-and-collapsed case took the first branch.
                if (isRecording.value as Boolean) {
                    composerImpl.b0(-1422304274)
                    val totalSeconds = (elapsedSeconds.value as Number).toDouble().toInt()
                    val time = String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60)

                    val sendChanged = composerImpl.h(recorder) or composerImpl.h(scope) or
                        composerImpl.h(repository) or composerImpl.f(onDone)
                    var onSend = composerImpl.P()
                    if (sendChanged || onSend === empty) {
                        val sendAction = DelegatingAction(
                            recorder, scope, onDone, transcript, draftText, noteTitle, audioPath, repository, statusMessage, 0,
                        )
                        composerImpl.m0(sendAction)
                        onSend = sendAction
                    }

                    val recorderChanged = composerImpl.h(recorder)
                    var onRecorder = composerImpl.P()
                    if (recorderChanged || onRecorder === empty) {
                        onRecorder = FileNameAction(recorder, transcript, 0)
                        composerImpl.m0(onRecorder)
                    }

                    val fileChanged = composerImpl.h(scope) or composerImpl.h(context)
                    var onFile = composerImpl.P()
                    if (fileChanged || onFile === empty) {
                        onFile = ContextAction(0, scope, audioPath, context)
                        composerImpl.m0(onFile)
                    }

                    ComposeScreens.composerBar(
                        time,
                        onSend as (() -> Any?),
                        onRecorder as (() -> Any?),
                        onFile as (() -> Any?),
                        (audioPath.value as String?) != null,
                        composer,
                        0,
                        0,
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(-1421587151)
                    // Each of these may be null and is passed on as is to the chips.
                    val transcriptText = transcript.value as String?
                    val titleText = noteTitle.value as String?
                    val audioText = audioPath.value as String?

                    val recorderChanged = composerImpl.h(recorder)
                    var onRecorder = composerImpl.P()
                    if (recorderChanged || onRecorder === empty) {
                        onRecorder = FileNameAction(recorder, transcript, 1)
                        composerImpl.m0(onRecorder)
                    }

                    // There is no change check: this StateResetAction is built once and then kept,
                    // along with the noteTitle it captured.
                    var onReset = composerImpl.P()
                    if (onReset === empty) {
                        onReset = StateResetAction(noteTitle, 2)
                        composerImpl.m0(onReset)
                    }

                    val fileChanged = composerImpl.h(scope) or composerImpl.h(context)
                    var onFile = composerImpl.P()
                    if (fileChanged || onFile === empty) {
                        onFile = ContextAction(1, scope, audioPath, context)
                        composerImpl.m0(onFile)
                    }

                    ComposeScreens.attachmentChips(
                        transcriptText,
                        titleText,
                        audioText,
                        onRecorder as (() -> Any?),
                        onReset as (() -> Any?),
                        onFile as (() -> Any?),
                        composer,
                        24576,
                    )

                    // draftText must hold a non-null String; null throws ClassCastException here.
                    val draft = draftText.value as String
                    var onDraftChange = composerImpl.P()
                    if (onDraftChange === empty) {
                        // Also built only once; it captures draftText with the number 19.
                        onDraftChange = StateUpdater(draftText, 19)
                        composerImpl.m0(onDraftChange)
                    }

                    val handlerChanged = composerImpl.h(handler)
                    var onPermission = composerImpl.P()
                    if (handlerChanged || onPermission === empty) {
                        onPermission = PermissionHandlerAction(handler, 16)
                        composerImpl.m0(onPermission)
                    }

                    val launcher = permissionLauncher
                    val launcherChanged = composerImpl.h(launcher)
                    var onRequestPermission = composerImpl.P()
                    if (launcherChanged || onRequestPermission === empty) {
                        // Rebuilt only when the launcher object changes; it captures the launcher
                        // with the number 1.
                        onRequestPermission = PermissionRequestAction(launcher, 1)
                        composerImpl.m0(onRequestPermission)
                    }

                    val sendChanged = composerImpl.h(recorder) or composerImpl.h(scope) or
                        composerImpl.h(repository) or composerImpl.f(onDone)
                    var onSend = composerImpl.P()
                    if (sendChanged || onSend === empty) {
                        val sendAction = DelegatingAction(
                            recorder, scope, onDone, transcript, draftText, noteTitle, audioPath, repository, statusMessage, 2,
                        )
                        composerImpl.m0(sendAction)
                        onSend = sendAction
                    }

                    // Send is enabled when Td.q_2.K0 returns false for the draft, or when any of
                    // noteTitle, audioPath or transcript is non-null. An attachment or title alone
                    // therefore enables it.
                    ComposeScreens.messageInputBar(
                        draft,
                        onDraftChange as ((Any?) -> Any?),
                        onPermission as (() -> Any?),
                        onRequestPermission as (() -> Any?),
                        onSend as (() -> Any?),
                        !Td.q_2.K0(draftText.value as String) || (noteTitle.value as String?) != null ||
                            (audioPath.value as String?) != null || (transcript.value as String?) != null,
                        composer,
                        48,
                    )
                    composerImpl.p(false)
                }
                // Closes the group opened with b0(-1423229066) for the whole non-collapsed case.
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        return Unit
    }
}
