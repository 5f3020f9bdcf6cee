package app.chat

import android.os.Looper
import app.outbox.PebblesConfig
import app.pebbles.PebbleRepository
import app.screenshot.AppEnv
import githubapi.GitHubApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sheet's sending step: a pebble's title and id slug, and the agent folder it goes to. */
@RunWith(RobolectricTestRunner::class)
class SubmitVoiceNoteTest {
    private val repo = "submit" + System.nanoTime()
    private val github = GitHubApiStandIn("owner", repo)
    private val config = PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "abc123", "msg", "3", emptyMap(), "flask")

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        AppEnv.prefs().edit().clear().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl).commit()
    }

    @After
    fun tearDown() = github.close()

    private fun send(repository: PebbleRepository, title: String): String {
        val before = repository.agentItems.value.map { it.id }.toSet()
        SubmitVoiceNoteCoroutine(ArrayList(), title, repository, a1.q_2.x(false), null).invoke(null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 20_000
        while (repository.agentItems.value.none { it.id !in before }) {
            check(System.currentTimeMillis() < deadline) { "no pebble sent for \"$title\"" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val pebble = repository.agentItems.value.first { it.id !in before }
        return pebble.id + " " + pebble.description
    }

    @Test
    fun titlesAndSlugs() {
        val repository = PebbleRepository(config)
        // An empty title gives "Voice pebble" and a "voice-" id with eight characters of a UUID.
        val empty = send(repository, "")
        assertTrue(empty, Regex("voice-[0-9a-f]{8} Voice pebble").matches(empty))
        // Runs of other characters become one dash, dashes at the ends go, and four UUID characters follow.
        assertTrue(Regex("t-2-[0-9a-f]{4} Été 2!").matches(send(repository, "Été 2!")))
        // A slug is cut to 40 characters; a title with no letter or digit falls back to the voice form.
        val long = send(repository, "a".repeat(45)).substringBefore(' ')
        assertEquals("a".repeat(40) + "-", long.dropLast(4))
        assertTrue(Regex("voice-[0-9a-f]{8} !!!").matches(send(repository, "!!!")))
    }
}
