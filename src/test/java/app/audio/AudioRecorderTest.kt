/*
 * Runs one recording through start, stop and delete on Robolectric's MediaRecorder, checking state
 * flows, file location and the announced start and stop events.
 */
package app.audio

import android.os.Looper
import app.screenshot.AppEnv
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The voice-note recorder under Robolectric's MediaRecorder. */
@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    /**
     * tearDown cancels this scope so no coroutine outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun recordsIntoTheFolderSendingReadsAndAnnouncesStartAndStop() {
        val recorder = AudioRecorder(RuntimeEnvironment.getApplication(), scope)
        recorder.startRecording()
        val file = recorder.outputFile.value!!
        assertTrue(recorder.isRecording.value)
        // Sending looks a voice note up in PebbleAudio (PebbleRepository.loadAttachments).
        assertEquals(File(AppEnv.appContext!!.filesDir, "PebbleAudio"), file.parentFile)
        assertTrue(file.name.endsWith(".m4a"))

        recorder.stopRecording()
        // Idling runs what is queued on the main looper, such as the Main-bound scope's
        // coroutines, before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(recorder.isRecording.value)
        assertEquals(file, recorder.outputFile.value)
        // AudioFocusHelper's flow is reached statically and may replay events from earlier
        // recordings, so only the last two are compared.
        val events = AudioFocusHelper.recordingEvents.replayCache
        assertEquals(listOf(RecordingEvent.RecordingWillStart, RecordingEvent.RecordingDidStop), events.takeLast(2))

        // Deleting clears outputFile and sets duration back to exactly 0.0; the delta of 0.0
        // allows no drift.
        recorder.deleteRecording()
        assertNull(recorder.outputFile.value)
        assertEquals(0.0, recorder.duration.value, 0.0)
    }
}
