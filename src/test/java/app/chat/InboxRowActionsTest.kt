package app.chat

import android.os.Looper
import app.callbacks.OutboxToggleCallback
import app.outbox.Folder
import app.outbox.PebblesConfig
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository
import app.screenshot.AppEnv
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

/** The inbox rows' delete and move actions, against the GitHub stand-in. */
@RunWith(RobolectricTestRunner::class)
class InboxRowActionsTest {
    private val repo = "rows" + System.nanoTime()
    private val github = GitHubApiStandIn("owner", repo)
    private val config = PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "abc123", "msg", "3", emptyMap(), "flask")

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        AppEnv.prefs().edit().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl).commit()
        github.put("pebbles/human/p1/pebble.json", """{"id":"p1","description":"Check login","test_instructions":["Open the app"]}""")
        github.put("pebbles/agent/a1/pebble.json", """{"id":"a1","description":"Fix crash"}""")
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
    fun deletingAReportRemovesItsFilesAndRowAndAnAgentPebbleOpensItsDetailAndMovesToTheQueue() {
        val repository = PebbleRepository(config)
        waitFor("human items") { repository.humanItems.value.isNotEmpty() && !repository.isSyncing.value }

        RepositoryItemAction(repository, repository.humanItems.value.single(), 2).invoke()
        waitFor("deleted") { github.paths().none { it.contains("/p1/") } && repository.pendingCountFlow.value == 0 }
        assertTrue(repository.humanItems.value.isEmpty())

        repository.currentSource.value = Folder.AGENT
        repository.scope.launch { repository.refreshAll() }
        waitFor("agent items") { repository.agentItems.value.isNotEmpty() }
        val tab = a1.q_2.x(FilterTab.AGENT)
        val selected = a1.q_2.x(null)
        val stage = a1.q_2.x(Folder.HUMAN)
        ItemAction(repository, repository.agentItems.value.single(), selected, tab, stage).invoke()
        assertEquals(listOf("a1", "Fix crash", Folder.AGENT), listOf((selected.value as PebbleItem).id, (selected.value as PebbleItem).subtitle, stage.value))

        OutboxToggleCallback(2, repository, repository.agentItems.value.single(), tab).invoke(Folder.QUEUE)
        waitFor("moved") { github.file("pebbles/queue/a1/pebble.json") != null && repository.pendingCountFlow.value == 0 }
        assertEquals(null, github.file("pebbles/agent/a1/pebble.json"))
        assertTrue(repository.agentItems.value.none { it.id == "a1" })
    }

    @Test
    fun aPebbleMovedWithTheMenuKeepsItsImageAndAudioFiles() {
        github.put("pebbles/human/p1/photo.jpg", "jpeg bytes")
        github.put("pebbles/human/p1/voice.m4a", "m4a bytes")
        val repository = PebbleRepository(config)
        waitFor("human items") { repository.humanItems.value.isNotEmpty() && !repository.isSyncing.value }

        app.lambdas.RepositoryCallback(9, repository, repository.humanItems.value.single()).invoke(Folder.AGENT)
        waitFor("moved") { github.paths().none { it.startsWith("pebbles/human/") } && repository.pendingCountFlow.value == 0 }
        assertEquals(listOf("jpeg bytes", "m4a bytes"), listOf(github.file("pebbles/agent/p1/photo.jpg"), github.file("pebbles/agent/p1/voice.m4a")))
    }
}
