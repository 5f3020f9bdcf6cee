/*
 * One no-argument callback type that serves many UI events. kind picks a branch, and that branch
 * casts first and second to the types it needs, so each kind must be built with matching values or
 * the cast throws ClassCastException. Kinds 0 and 2 to 5 change WorkoutSessionState fields and
 * then call notifyListener so observers see the change. Kind 11 toggles playback of a stored file
 * through the Player's MediaPlayer, focus request and progress job. Every kind not matched,
 * including negatives and numbers past 11, falls into the preference-reset branch.
 */
package app.workout.ui

import android.media.MediaPlayer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.audio.AudioFocusHelper
import app.audio.AudioRecorder
import app.audio.PlaybackEvent
import app.audio.Player
import app.chat.FilterTab
import app.outbox.PebblesConfig
import app.screenshot.AppEnv
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DispatchAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {

    /**
     * Puts value first and state second, which is where the kinds 0 and 2 to 5 read the state.
     */
    constructor(state: WorkoutSessionState, value: Any?, kind: Int) : this(kind, value, state)

    // The third argument is accepted but not used.
    constructor(recorder: Player, fileName: String, other: String) : this(11, recorder, fileName)

    // kind selects the action; first and second are the values it works on.
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = first as v1.m_2
                val state = second as WorkoutSessionState
                // The static call runs before the selection is cleared, and notifyListener comes
                // last, so listeners already see lastSelectedId as null.
                v1.m_2.a(vm)
                state.lastSelectedId = null
                state.notifyListener()
            }
            1 -> {
                val onResult = first as CoroutineScope
                val onConfirm = second as Animatable<Float, AnimationVector1D>
                // SettleJob runs in a new coroutine of the given scope, and invoke returns without
                // waiting for it.
                onResult.launch(block = SettleJob(onConfirm))
            }
            2 -> {
                val undo = first as NativeCalendarToast
                val state = second as WorkoutSessionState
                val id = undo.id
                // Clears the notice only while it is still the one this action was built for; a
                // newer notice with another id stays in place.
                if (state.pendingNotice?.id == id) {
                    state.pendingNotice = null
                    state.notifyListener()
                }
            }
            3 -> {
                val item = first as NativeCalendarGroup
                val state = second as WorkoutSessionState
                val exerciseId = item.groupKey
                // A null snapshot counts as no pages, so the lookup fails and the not-found notice
                // is shown.
                val exercises = state.snapshot?.exercisePages ?: emptyList()
                // Pages match by groupKey. On a hit the branch returns early, so the notice below
                // is set only when no page has that key.
                if (exercises.any { it.groupKey == exerciseId }) {
                    state.lastSelectedId = exerciseId
                    state.notifyListener()
                    return
                }
                state.pendingNotice = NativeCalendarToast("Exercise not found", ErrorKind.error)
                state.notifyListener()
            }
            4 -> {
                val undo = first as String
                val state = second as WorkoutSessionState
                // remove returns true only if the key was present, so a key that was not hidden
                // sends no notification.
                if (state.hiddenGroupKeys.remove(undo)) state.notifyListener()
            }
            5 -> {
                val chains = first as Map<String, *>
                val state = second as WorkoutSessionState
                var changed = false
                // Only the map's keys are used and its values are ignored. A toggle is dropped
                // only for ids that were pending removal, and listeners are notified once after
                // the loop, not once per id.
                for (id in chains.keys) {
                    if (state.pendingRemovals.remove(id)) { state.optimisticToggles.remove(id); changed = true }
                }
                if (changed) state.notifyListener()
            }
            6 -> {
                val self = first as s0.z_2
                val message = second as Q1.J_2
                self.g0 = self.b0.createOutline(message.a.d(), message.layoutDirection, message)
            }
            7 -> {
                val label = first as Ref.ObjectRef<Any?>
                val deleteAllLabel = second as s0.c0_2
                label.element = Q1.l_2.h(deleteAllLabel, O1.i0_2.a)
            }
            8 -> {
                val callback = first as FilterTab
                val selectedTab = second as MutableState<FilterTab>
                selectedTab.value = callback
            }
            9 -> {
                val then = first as () -> Unit
                val reset = second as () -> Unit
                // then runs before reset; if then throws, reset does not run.
                then.invoke()
                reset.invoke()
            }
            10 -> {
                val onReset = first as AudioRecorder
                val viewModel = second as () -> Unit
                // The recording is deleted first, so the callback runs only after deleteRecording
                // returns.
                onReset.deleteRecording()
                viewModel.invoke()
            }
            11 -> {
                val recorder = first as Player
                val fileName = second as String
                // The PebbleAudio folder is checked before PebbleImages, so a name present in both
                // plays the audio copy. If the file is in neither folder, the tap does nothing.
                val audioFile = arrayOf(File(AppEnv.appFile("PebbleAudio"), fileName), File(AppEnv.appFile("PebbleImages"), fileName)).firstOrNull { it.exists() }
                if (audioFile != null) {
                    // A tap during playback pauses. Any other tap plays the file from the start
                    // with a new MediaPlayer and does not resume the old position.
                    if (recorder.isPlayingState.value) {
                        runCatching {
                            // Errors from pause are swallowed, so the flag and the progress job
                            // below are still reset.
                            recorder.mediaPlayer?.pause()
                        }
                        recorder.isPlayingState.value = false
                        recorder.progressJob?.cancel()
                    } else {
                        AudioFocusHelper.recordingEvents.tryEmit(PlaybackEvent.PlaybackWillStart)
                        recorder.requestFocus()
                        // The old player is released and dropped before a new one is made, so the
                        // recorder holds at most one MediaPlayer.
                        recorder.mediaPlayer?.release()
                        recorder.mediaPlayer = null
                        val player = MediaPlayer()
                        // If setDataSource, prepare or start throws, the player is released, focus is
                        // given up, the flag stays false and no progress job starts.
                        runCatching {
                            recorder.mediaPlayer = player.apply {
                                setDataSource(audioFile.absolutePath)
                                // When the file plays to its end, cleanup is called with
                                // isComplete true; the failure path below passes false.
                                setOnCompletionListener { recorder.cleanup(isComplete = true) }
                                prepare()
                                start()
                            }
                            recorder.isPlayingState.value = true
                            // The job is stored so that a later pause tap can cancel it. It runs
                            // on the main dispatcher inside the recorder's scope.
                            recorder.progressJob = recorder.scope.launch(Dispatchers.Main) {
                                // Polls every 250 ms until the flag goes false; the position holds
                                // whole seconds, e.g. 2750 ms gives 2.
                                while (recorder.isPlayingState.value) {
                                    runCatching { recorder.positionState.value = ((recorder.mediaPlayer?.currentPosition ?: 0) / 1000).toDouble() }
                                    delay(250)
                                }
                            }
                        }.onFailure {
                            // player is released here by name because recorder.mediaPlayer is not
                            // yet set to it when setDataSource, prepare or start throws.
                            player.release()
                            recorder.cleanup(isComplete = false)
                        }
                    }
                }
            }
            else -> {
                // Both the shown count text and the preference stored under config.commitCount are
                // cleared.
                val config = first as PebblesConfig
                val countText = second as MutableState<String>
                countText.value = ""
                AppEnv.prefs().edit().putString(config.commitCount, "").apply()
            }
        }
    }
}
