package app.pebbles

import android.os.Looper
import app.outbox.CleanupOperation
import app.outbox.CreateOperation
import app.outbox.Folder
import app.outbox.Move
import app.outbox.Pebble
import app.outbox.PebblesConfig
import app.outbox.Update
import app.screenshot.AppEnv
import githubapi.GitHubApiStandIn
import kotlinx.coroutines.launch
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

/** Pebble sync with a GitHub repository (the API stand-in) through the repository and its outbox. */
@RunWith(RobolectricTestRunner::class)
class PebbleSyncTest {
    // Stores are kept per repository for the whole process, so each test takes a repository of its own.
    private val repo = "repo" + System.nanoTime()
    /**
     * Serves "owner"/repo, the same repository named in config's first field.
     */
    private val github = GitHubApiStandIn("owner", repo)
    private val config = PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "abc123", "msg", "3", emptyMap(), "flask")

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        // The ghp_ prefix makes hasGithubToken accept the token; commit writes synchronously, so
        // the values are in place before any repository is built.
        AppEnv.prefs().edit().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl).commit()
        // The human pebble is a folder holding pebble.json and an image, while the agent pebble is
        // a single a1.json file, so both layouts are loaded.
        github.put("pebbles/human/p1/pebble.json", """{"id":"p1","description":"Check login","test_instructions":["Open the app"]}""")
        github.put("pebbles/human/p1/shot.png", "png")
        github.put("pebbles/agent/a1.json", """{"id":"a1","description":"Fix crash"}""")
    }

    @After
    fun tearDown() = github.close()

    /**
     * Gives up after 20 seconds with the last 12 requests and all stored paths in the message,
     * which shows where sync stopped.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what ${github.requests.takeLast(12)} ${github.paths()}" }
            // Idling runs what was posted to the main thread, such as state updates, before the
            // condition is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun refreshLoadsTheFoldersAndTheOutboxWritesBackCreateUpdateVerdictMoveAndDelete() {
        // The constructor starts a refresh itself; no refresh call precedes the first wait.
        val repository = PebbleRepository(config)
        waitFor("human items") { repository.humanItems.value.isNotEmpty() && !repository.isSyncing.value }
        val item = repository.humanItems.value.single()
        // Title comes from the first test instruction and subtitle from the description.
        assertEquals(listOf("p1", "Open the app", "Check login"), listOf(item.id, item.title, item.subtitle))
        assertEquals(1, repository.humanCount.value)

        // Switching the source and refreshing loads the agent folder, which the first refresh left
        // empty.
        repository.currentSource.value = Folder.AGENT
        repository.scope.launch { repository.refreshAll() }
        waitFor("agent items") { repository.agentItems.value.isNotEmpty() }
        assertEquals(listOf("a1"), repository.agentItems.value.map { it.id })

        // A create in QUEUE must produce queue/n1/pebble.json.
        repository.addItem(CreateOperation(Pebble(id = "n1", description = "New one"), Folder.QUEUE), Folder.QUEUE) {}
        waitFor("created") { github.file("pebbles/queue/n1/pebble.json") != null && repository.pendingCountFlow.value == 0 }
        assertTrue(github.file("pebbles/queue/n1/pebble.json")!!.contains("New one"))

        repository.addItem(Update(Pebble(id = "n1", description = "Renamed"), Folder.QUEUE), Folder.QUEUE) {}
        waitFor("updated") { github.file("pebbles/queue/n1/pebble.json")!!.contains("Renamed") && repository.pendingCountFlow.value == 0 }

        // The verdict moves p1 from human to done and adds a test_result field, so the wait checks
        // both paths.
        repository.submitVerdict(item, Folder.HUMAN, passed = true, notes = "works", imageUrls = emptyList())
        waitFor("verdict") { github.file("pebbles/done/p1/pebble.json") != null && github.file("pebbles/human/p1/pebble.json") == null && repository.pendingCountFlow.value == 0 }
        assertTrue(github.file("pebbles/done/p1/pebble.json")!!.contains("\"test_result\""))

        repository.addItem(Move("n1", Folder.QUEUE, Folder.AGENT), Folder.AGENT) {}
        waitFor("moved") { github.file("pebbles/agent/n1/pebble.json") != null && github.file("pebbles/queue/n1/pebble.json") == null && repository.pendingCountFlow.value == 0 }

        // Cleanup must leave no path containing /n1/ anywhere in the repository.
        repository.addItem(CleanupOperation("n1", Folder.AGENT), Folder.AGENT) {}
        waitFor("deleted") { github.paths().none { it.contains("/n1/") } && repository.pendingCountFlow.value == 0 }
    }

    @Test
    fun onlyGithubTokensCountAsAToken() {
        val repository = PebbleRepository(config)
        // The padded github_pat_ value and the ghp_ value count as tokens; a plain word and an
        // empty string do not.
        val answers = listOf("  github_pat_x ", "ghp_y", "token", "").map {
            AppEnv.prefs().edit().putString("github_pat", it).commit()
            repository.hasGithubToken()
        }
        assertEquals(listOf(true, true, false, false), answers)
    }

    @Test
    fun withoutATokenRefreshStopsWithTheSettingsHint() {
        // The token is removed before the repository exists, so its first refresh already runs
        // without one.
        AppEnv.prefs().edit().remove("github_pat").commit()
        val repository = PebbleRepository(config)
        waitFor("error") { repository.errorMessage.value != null }
        assertTrue(repository.errorMessage.value!!.startsWith("No GitHub PAT configured"))
        // No request is sent, humanCount stays null rather than 0, and syncing is switched off
        // again.
        assertTrue(github.requests.isEmpty())
        assertNull(repository.humanCount.value)
        assertFalse(repository.isSyncing.value)
    }
}
