/*
 * Shows content in a Robolectric activity that yields a RecordPermissionHandler, answers the
 * microphone request with a denial, then grants the permission and asks again. The denial must
 * leave the recorder idle with deniedState true; once granted, the second call must record and
 * clear deniedState.
 */
package app.audio

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.screenshot.AppEnv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Recording asks for the microphone first: a refusal records nothing and sets the notice's state, a grant records. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordPermissionTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Only built here; setup() in the test creates, starts and resumes the activity, and tearDown
     * takes it down.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
    }

    // The activity goes and the looper is drained, so no Compose frame stays scheduled for the next test.
    @After
    fun tearDown() {
        scope.cancel()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun aRefusedMicrophoneRecordsNothingAndAGrantRecords() {
        val activity = controller.setup().get()
        val recorder = AudioRecorder(activity, scope)
        var handler: RecordPermissionHandler? = null
        // The handler is captured from inside the composition, so it is null until the content has
        // been composed.
        activity.setContent { handler = Md.a_2.Q(recorder, a1.H_2(currentComposer)) }
        // Idling runs the first composition, after which handler is set.
        shadowOf(Looper.getMainLooper()).idle()

        // No permission is granted yet, so the call requests RECORD_AUDIO instead of recording.
        handler!!.startRecordingIfPermitted()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // The denial is fed back with the request's own code, as the system would answer it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(handler!!.deniedState.value as Boolean)
        assertFalse(recorder.isRecording.value)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Now granted, the call records straight away.
        handler!!.startRecordingIfPermitted()
        assertFalse(handler!!.deniedState.value as Boolean)
        assertTrue(recorder.isRecording.value)
        recorder.stopRecording()
    }
}
