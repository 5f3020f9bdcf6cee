package app.pebbles

import android.os.Looper
import app.outbox.Folder
import app.outbox.Pebble
import app.outbox.PebblesConfig
import app.screenshot.AppEnv
import app.sync.AudioAttachment
import githubapi.GitHubApiStandIn
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sending a voice pebble: the job stores it with its recording in the queue folder of the repository. */
@RunWith(RobolectricTestRunner::class)
class SendVoiceNoteJobTest {
    private val repo = "voice" + System.nanoTime()
    private val github = GitHubApiStandIn("owner", repo)
    private val config = PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "abc123", "msg", "3", emptyMap(), "flask")

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        // The email is saved with surrounding spaces under the config's email key; the assertions
        // expect it without them.
        AppEnv.prefs().edit().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl)
            .putString(config.emailKey, " me@example.com ").commit()
    }

    @After
    fun tearDown() = github.close()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what ${github.requests.takeLast(12)} ${github.paths()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aVoicePebbleGoesToTheQueueWithItsRecordingAndTheSavedEmail() {
        val repository = PebbleRepository(config)
        // The job starts only after the initial refresh has finished.
        waitFor("first sync") { !repository.isSyncing.value }
        val pebble = Pebble(id = "voice-ab12", description = "Voice pebble", imageUrls = listOf("note.m4a"), platform = "android")
        // One eight-byte attachment named note.m4a, the same name the pebble lists in imageUrls.
        val job = SendVoiceNoteJob(repository, pebble, Folder.QUEUE, listOf(AudioAttachment(byteArrayOf(0, 0, 0, 0x18, 0x66, 0x74, 0x79, 0x70), "note.m4a")))
        // The job is invoked with the launched coroutine's scope as its argument.
        repository.scope.launch { job(this) }

        waitFor("queued") { github.file("pebbles/queue/voice-ab12/pebble.json") != null && repository.pendingCountFlow.value == 0 }
        val json = github.file("pebbles/queue/voice-ab12/pebble.json")!!
        assertTrue(json, json.contains("me@example.com") && json.contains("Voice pebble"))
        // Only the folder prefix and the file-name suffix are checked, so the stored name may
        // carry more in between.
        assertTrue(github.paths().toString(), github.paths().any { it.startsWith("pebbles/queue/voice-ab12/") && it.endsWith("note.m4a") })
        // The queue item shows the trimmed email, so the job's write is also reflected in the
        // repository state.
        assertEquals("me@example.com", repository.queueItems.value.single { it.id == "voice-ab12" }.email)
    }
}
