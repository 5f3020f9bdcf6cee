/*
 * Exercises the form-video recorder opened from Send your form under Robolectric. start() installs
 * two fake cameras, launches MainActivity and replaces its Dart side with a fallback that logs
 * each action and answers ok. A snapshot is then presented over atg/native_calendar. Permission
 * answers are delivered through onRequestPermissionsResult, and the CameraController found in the
 * compositions is driven directly. Takes are finished through FormRecorderDevice, and some tests
 * build a CameraController on the application context without any activity.
 */
package app.workout.ui

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FormRecordingTest {
    /**
     * One day with a single group g3 whose page allows sending a form video. It has no
     * cameraAudioDefault, so the recorder starts muted.
     */
    private val snapshot = mapOf(
        "todayDay" to 20438, "selectedDay" to 20438, "isDarkMode" to true,
        "workouts" to listOf(mapOf("day" to 20438, "name" to "Pull", "groups" to listOf(mapOf("groupKey" to "g3", "title" to "Rows")))),
        "exercisePages" to listOf(mapOf("groupKey" to "g3", "exerciseId" to "rows", "title" to "Rows", "canSendInForm" to true)),
    )
    /**
     * Set only by start(). close() checks isInitialized because the controller-only tests never
     * launch an activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var dart: MethodChannel
    private val actions = mutableListOf<Map<*, *>>()

    /**
     * Cameras must exist before setup so that CameraX finds them once the recorder starts.
     */
    private fun start(): MainActivity {
        FormRecorderDevice.installCameras(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val executor = activity.flutterEngine!!.dartExecutor
        // Action calls are logged and always answered with a one-element list holding ok true;
        // other methods get null.
        executor.dartFallback = { _, message, reply ->
            val call = message as MethodCall
            if (call.method == "action") actions += call.arguments as Map<*, *>
            reply.reply(if (call.method == "action") listOf(mapOf("ok" to true)) else null)
        }
        dart = MethodChannel(executor.dartSide, "atg/native_calendar")
        return activity
    }

    @After
    fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idle(1000)
    }

    private fun idle(ms: Long) {
        // One apply pass, then the whole duration at once, unlike the five rounds in
        // ExerciseSheetTest.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /**
     * Searches the whole decor view, so every Compose root in the activity's window counts.
     */
    private fun nodes(activity: MainActivity): List<SemanticsNode> = views(activity.window.decorView)
        .filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    private fun labels(activity: MainActivity) = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) ?: it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } }

    private fun tap(activity: MainActivity, label: String) {
        // Takes the first match by description or text and, unlike ExerciseSheetTest, prefers
        // neither clickable nor editable nodes.
        var node = nodes(activity).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true || n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(50)
    }

    private fun node(activity: MainActivity, label: String) = nodes(activity).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    private fun shows(activity: MainActivity, label: String) = node(activity, label) != null

    /** The user's answer to the activity's pending permission request. */
    private fun answer(activity: MainActivity, granted: Boolean) {
        // Throws if the activity has not asked for any permission.
        val request = shadowOf(activity).lastRequestedPermission!!
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Granting at the application level first keeps later permission checks consistent with
        // the result delivered next.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        // Every requested permission receives the same result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        // CameraX starts on its own threads.
        repeat(10) {
            // Ten rounds give those threads about half a second of real time.
            Thread.sleep(50)
            idle(50)
        }
    }

    /**
     * Presents the snapshot and opens the recorder, leaving the permission answer to each test.
     */
    private fun openRecorder(): MainActivity {
        val activity = start()
        dart.invokeMethod("present", mapOf("snapshot" to snapshot))
        idle(300)
        tap(activity, "Send your form")
        return activity
    }

    @Test
    fun theRecorderAsksForTheCameraAndStartsItOnceGranted() {
        val activity = openRecorder()
        // Muted by default (the snapshot's cameraAudioDefault), so only the camera is asked for.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission!!.requestedPermissions.toList())
        assertTrue(shows(activity, "Turn sound on"))
        answer(activity, true)
        val recorder = FormRecorderDevice.recorderIn(activity.window.decorView)!!
        // CameraX found the two cameras; the video encoder is the device's, so binding ends here.
        assertEquals(Failed("This camera isn't available."), recorder.state)
        assertTrue(shows(activity, "The camera didn't start"))
        // Cancel dismisses the error together with the recorder.
        tap(activity, "Cancel")
        assertNull(node(activity, "The camera didn't start"))
    }

    @Test
    fun aRecordedTakeIsReviewedAndSentToDartAsTheFormVideo() {
        val activity = openRecorder()
        answer(activity, true)
        val recorder = FormRecorderDevice.recorderIn(activity.window.decorView)!!
        // A four-second take from a recorder that is on the front camera with sound muted.
        val file = FormRecorderDevice.finishRecording(recorder, durationMs = 4_000L)
        idle(100)
        assertTrue(shows(activity, "Retake"))

        // The payload reports width 720 and height 1280 because the file's 90-degree rotation
        // swaps its sides. durationMs 4000 comes from the metadata.
        tap(activity, "Send")
        assertEquals(
            listOf("submitFormVideo {day=20438, groupKey=g3, exerciseId=rows, path=${file.path}, hasAudio=false, frontCamera=true, width=720, height=1280, durationMs=4000}"),
            actions.map { "${it["actionType"]} ${it["payload"]}" },
        )
        // The recorder closes once the video is sent.
        assertNull(node(activity, "Retake"))
        assertTrue(shows(activity, "Check off Rows"))
    }

    @Test
    fun withSoundOnTheMicrophoneIsAskedForTooAndARefusalMutesTheRecording() {
        val activity = start()
        // cameraAudioDefault true adds RECORD_AUDIO to the request.
        dart.invokeMethod("present", mapOf("snapshot" to snapshot + ("cameraAudioDefault" to true)))
        idle(300)
        tap(activity, "Send your form")
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Only the camera is granted. The refused microphone leaves the recorder running muted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        idle(50)
        assertEquals(true, FormRecorderDevice.recorderIn(activity.window.decorView)!!.isAudioMuted)
    }

    @Test
    fun aRefusedCameraShowsTheSettingsWayAndCancelClosesTheRecorder() {
        val activity = openRecorder()
        // A refused camera shows the settings prompt. Cancel then closes it without sending Dart
        // anything.
        answer(activity, false)
        assertTrue(shows(activity, "Camera access is off"))
        tap(activity, "Cancel")
        assertNull(node(activity, "Camera access is off"))
        assertEquals(emptyList<Map<*, *>>(), actions)
    }

    @Test
    fun theCountdownTicksBeforeTheRecordingStartsAndATapCancelsIt() {
        val activity = openRecorder()
        answer(activity, true)
        val recorder = FormRecorderDevice.recorderIn(activity.window.decorView)!!
        // Ready, as once the camera is bound.
        recorder.state = RecordingOutcome.RefreshLoop
        // Starts at 3 seconds. A tap during the countdown cancels it back to ready.
        assertEquals(3, recorder.countdownSeconds.intValue)
        recorder.onCaptureClicked()
        assertEquals(CountingDownState(3), recorder.state)
        // One second of looper time takes the count from 3 to 2.
        idle(1000)
        assertEquals(CountingDownState(2), recorder.state)
        recorder.onCaptureClicked()
        assertEquals(RecordingOutcome.RefreshLoop, recorder.state)
        // Three more seconds show that nothing is left scheduled after the cancel.
        idle(3000)
        assertEquals(RecordingOutcome.RefreshLoop, recorder.state)

        // Two cycles from 3 reach 0, so capture starts at once. Without an encoder, the test
        // accepts either ReloadLoop or Failed.
        recorder.cycleCountdown()
        recorder.cycleCountdown()
        assertEquals(0, recorder.countdownSeconds.intValue)
        recorder.onCaptureClicked()
        assertTrue(recorder.state == RecordingOutcome.ReloadLoop || recorder.state is Failed)
    }

    @Test
    fun eachCameraKeepsItsOwnCountdownAndSwitchingWaitsForTheIdleCamera() {
        val recorder = CameraController(RuntimeEnvironment.getApplication(), false)
        recorder.state = RecordingOutcome.RefreshLoop
        // One cycle from the default 3 gives 10, announced through soundMessage.
        recorder.cycleCountdown()
        assertEquals("10 second timer", recorder.soundMessage.value)
        // The first switch lands on the back camera, so this recorder starts on the front.
        recorder.switchCamera()
        assertEquals(false, recorder.isFrontCamera)
        // Nothing saved for the back camera: no countdown.
        assertEquals(0, recorder.countdownSeconds.intValue)
        // Switching back restores the 10 saved for the front camera.
        recorder.switchCamera()
        assertEquals(10, recorder.countdownSeconds.intValue)

        recorder.state = RecordingOutcome.ReloadLoop
        // In ReloadLoop the switch is ignored and the front camera stays.
        recorder.switchCamera()
        assertEquals(true, recorder.isFrontCamera)
    }

    @Test
    fun theTwoMinuteCapStillKeepsTheTakeAndRetakeDeletesIt() {
        val recorder = CameraController(RuntimeEnvironment.getApplication(), false)
        // Error 9 is the duration-limit stop. The take is still kept for review, with its message
        // shown.
        val file = FormRecorderDevice.finishRecording(recorder, durationMs = 120_000L, error = 9)
        assertEquals("Videos can be up to 2 minutes long", recorder.soundMessage.value)
        // Turned 90 degrees: the 1280x720 take is upright.
        assertEquals(Review(NCTake(file, true, false, 720, 1280, 120_000)), recorder.state)

        // Discarding deletes the file and returns to ready.
        recorder.discardRecording()
        assertEquals(false, file.exists())
        assertEquals(RecordingOutcome.RefreshLoop, recorder.state)
    }

    @Test
    fun aTakeThatSavedNothingFailsAndAReleasedRecorderDropsItsTake() {
        val recorder = CameraController(RuntimeEnvironment.getApplication(), true)
        val file = FormRecorderDevice.finishRecording(recorder)
        // Empties the first take's file and delivers its finalize event again, this time with
        // front false and audio true. The zero-length file fails.
        file.writeBytes(ByteArray(0))
        RecordingResultHandler(recorder, file, false, true).accept(
            FormRecorderDevice.finishEvent(file))
        assertEquals(Failed("The recording didn't save."), recorder.state)

        // After release, a further finished take is deleted and the state stays as it was.
        recorder.release()
        val late = FormRecorderDevice.finishRecording(recorder)
        assertEquals(false, late.exists())
        assertEquals(Failed("The recording didn't save."), recorder.state)
    }
}
