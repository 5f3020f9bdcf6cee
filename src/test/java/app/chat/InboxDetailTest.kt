package app.chat

import android.os.Looper
import app.audio.AudioRecorder
import app.core.SharedResources
import app.outbox.DateTimes
import app.outbox.Folder
import app.outbox.OutboxEntry
import app.outbox.Pebble
import app.outbox.Verdict
import app.outbox.PebblesConfig
import app.pebbles.PebbleRepository
import app.screenshot.AppEnv
import githubapi.GitHubApiStandIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** The inbox's tabs and the report detail's verdict, against the GitHub stand-in. */
@RunWith(RobolectricTestRunner::class)
class InboxDetailTest {
    private val repo = "inbox" + System.nanoTime()
    private val github = GitHubApiStandIn("owner", repo)
    private val config = PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "abc123", "msg", "3", emptyMap(), "flask")

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        AppEnv.prefs().edit().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl).commit()
        github.put("pebbles/human/h1/pebble.json", """{"id":"h1","description":"Check login","test_instructions":["Open the login screen"]}""")
        github.put("pebbles/human/h2/pebble.json", """{"id":"h2","description":"Check logout","test_instructions":["Log out"]}""")
        github.put("pebbles/agent/a1/pebble.json", """{"id":"a1","description":"Fix crash","test_instructions":["Start offline"]}""")
    }

    @After
    fun tearDown() {
        // The repository's loops stop with the test.
        repository?.scope?.cancel()
        github.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what ${github.requests.takeLast(12)} ${github.paths()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private var repository: PebbleRepository? = null

    @Test
    fun theInboxListsTheSeededPebblesUnderTheirTabWithTheirCount() {
        val repository = PebbleRepository(config).also { repository = it }
        waitFor("human rows") { repository.humanItems.value.size == 2 && !repository.isSyncing.value }
        assertEquals(listOf(listOf("h1", "h2"), 2), listOf(repository.humanItems.value.map { it.id }.sorted(), repository.humanCount.value))
        assertTrue(repository.agentItems.value.isEmpty())

        // The tab's folder becomes the repository's current source, which the refresh fetches.
        repository.currentSource.value = FilterTab.AGENT.folder
        repository.scope.launch { repository.refreshAll() }
        waitFor("agent rows") { repository.agentItems.value.isNotEmpty() }
        assertEquals(listOf(listOf("Fix crash"), 1), listOf(repository.agentItems.value.map { it.description }, repository.agentCount.value))
    }

    @Test
    fun shippingMovesTheReportToDoneAndARejectionNeedsANoteAndGoesToTheAgent() {
        val repository = PebbleRepository(config).also { repository = it }
        waitFor("human items") { repository.humanItems.value.size == 2 && !repository.isSyncing.value }
        val (first, second) = repository.humanItems.value.sortedBy { it.id }
        val recorder = AudioRecorder(RuntimeEnvironment.getApplication(), repository.scope)
        val voice = a1.q_2.x(null)
        val photo = a1.q_2.x(null)
        val note = a1.q_2.x("  ")
        var closed = 0
        val onClose = object : () -> Any? { override fun invoke(): Any? = closed++ }

        // Ship passes with an empty note.
        ComposeScreens.sendVerdict(recorder, onClose, VerdictAction(repository, first, Folder.HUMAN), voice, photo, note, true)
        waitFor("shipped") { github.file("pebbles/done/h1/pebble.json") != null && repository.pendingCountFlow.value == 0 }
        assertNull(github.file("pebbles/human/h1/pebble.json"))
        assertTrue(github.file("pebbles/done/h1/pebble.json")!!.let { it.contains("test_result") && !it.contains("failed") })

        // A rejection with only blank text and no attachment sends nothing and keeps the screen open.
        note.value = "   "
        ComposeScreens.sendVerdict(recorder, onClose, VerdictAction(repository, second, Folder.HUMAN), voice, photo, note, false)
        assertEquals(1, closed)
        assertEquals("   ", note.value)

        note.value = " Still crashes "
        ComposeScreens.sendVerdict(recorder, onClose, VerdictAction(repository, second, Folder.HUMAN), voice, photo, note, false)
        waitFor("rejected") { github.file("pebbles/agent/h2/pebble.json") != null && repository.pendingCountFlow.value == 0 }
        assertEquals(listOf(2, ""), listOf(closed, note.value))
        assertNull(github.file("pebbles/human/h2/pebble.json"))
        assertTrue(github.file("pebbles/agent/h2/pebble.json")!!.let { it.contains("\"failed\"") && it.contains("\"Still crashes\"") })
    }

    @Test
    fun aVerdictOutOfUploadAttemptsMarksItsRowAsFailed() {
        val now = DateTimes.FORMATTER.format(OffsetDateTime.now(ZoneOffset.UTC))
        SharedResources.writeEntry(SharedResources(20), OutboxEntry("v1", Verdict(Pebble(id = "h1"), Folder.HUMAN, Folder.DONE), queuedAt = now, attempts = 5, lastAttemptAt = now))
        val repository = PebbleRepository(config).also { repository = it }
        waitFor("human rows") { repository.humanItems.value.size == 2 && !repository.isSyncing.value }
        assertEquals(mapOf("h1" to true, "h2" to false), repository.humanItems.value.associate { it.id to it.isUploadStuck })
    }
}
