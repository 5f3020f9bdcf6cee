/*
 * Tests PebbleStore against a GitHubApiStandIn server, whose recorded requests and files the
 * asserts read. The areas covered are the ETag cache of the tree fetch and the request counters
 * kept in prefs, refusal once the rate limit runs out, the upload retry that fetches the current
 * sha, folder precedence and parse failures when listing a section, and how Pebble ids are
 * decoded. store() writes the prefs before it builds each store.
 */
package app.github

import app.outbox.Folder
import app.outbox.Pebble
import app.outbox.PebbleJsonCodec
import app.outbox.PebblesConfig
import app.screenshot.AppEnv
import githubapi.GitHubApiStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PebbleStoreTest {
    private val repo = "repo" + System.nanoTime()
    /**
     * A var, so the rate-limit test can close this server and start one with a limit under the
     * same repository name.
     */
    private var github = GitHubApiStandIn("owner", repo)

    private fun store(): PebbleStore {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        // Points the client at this server's base URL; the config's "github_pat" field matches the
        // pref key written here.
        AppEnv.prefs().edit().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl).commit()
        return PebbleStore(PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "h", "m", "1", emptyMap(), "flask"))
    }

    @After
    fun tearDown() = github.close()

    @Test
    fun anUnchangedTreeIsAnsweredFromTheEtagCacheAndIsNotBilled() = runBlocking {
        github.put("pebbles/human/a/pebble.json", """{"id":"a"}""")
        val store = store()
        // The first fetch is fresh (false). The second is answered from the cache through the ETag
        // (true).
        assertEquals(false, store.fetchTree().second)
        assertEquals(true, store.fetchTree().second)
        val prefs = AppEnv.prefs()
        // Both requests are counted in ghReqTotal, but only the first is billed, both overall and
        // as a tree fetch.
        assertEquals(listOf(2L, 1L, 1L), listOf(prefs.getLong("ghReqTotal", 0), prefs.getLong("ghReqBilled", 0), prefs.getLong("ghTreeBilled", 0)))
    }

    @Test
    fun anExhaustedQuotaRefusesLiveCallsUntilItResets() = runBlocking {
        github.close()
        github = GitHubApiStandIn("owner", repo, rateLimit = 101)
        val store = store()
        store.fetchTree()
        // After one fetch under this limit, the store refuses the next call itself: it throws
        // RateLimitException, and the server saw only the first request.
        assertThrows(RateLimitException::class.java) { runBlocking { store.fetchTree() } }
        assertEquals(1, github.requests.size)
    }

    @Test
    fun anUploadWithoutTheCurrentShaIsRetriedOnceWithIt() = runBlocking {
        github.put("pebbles/queue/a/pebble.json", "old")
        // The upload goes out with an empty sha over an existing file. The first PUT fails, a GET
        // reads the current sha, and a second PUT replaces the content.
        store().upload("pebbles/queue/a/pebble.json", "new".toByteArray(), "", true)
        assertEquals("new", github.file("pebbles/queue/a/pebble.json"))
        assertEquals(listOf("PUT", "GET", "PUT"), github.requests.map { it.substringBefore(' ') })
    }

    @Test
    fun aFolderPebbleWinsOverAFlatFileAndABrokenOneShowsAsFailed() = runBlocking {
        github.put("pebbles/human/x/pebble.json", """{"id":"x","description":"folder"}""")
        github.put("pebbles/human/x.json", """{"id":"x","description":"flat"}""")
        github.put("pebbles/human/y.json", """{"id":"y","description":"flat y"}""")
        github.put("pebbles/human/z/pebble.json", "{not json")
        // x exists both as a folder pebble and as a flat file; the folder's pebble.json wins. The
        // flat y.json is listed on its own.
        val listing = store().loadSections(listOf(Folder.HUMAN)).getValue(Folder.HUMAN)
        assertEquals(listOf("x" to "folder", "y" to "flat y"), listing.items.filter { it.id != "z" }.map { it.id to it.description })
        // The broken z is not dropped: it shows up as an item whose description carries the parse
        // error.
        assertTrue(listing.items.single { it.id == "z" }.description.contains("couldn't parse JSON"))
        // rawCount counts all four files, even though only three items are listed.
        assertEquals(4, listing.rawCount)
    }

    @Test
    fun aPebbleWithANullIdTakesItsCommitIdOrANewOne() {
        fun idOf(text: String) = PebbleJsonCodec.json.decodeFromString(Pebble.serializer(), text).id
        // A null id is replaced by commit_id when that is set.
        assertEquals("c7", idOf("""{"id":null,"commit_id":"c7"}"""))
        val fresh = listOf(idOf("""{"id":null,"commit_id":null}"""), idOf("""{"commit_id":null}"""))
        // With no usable commit_id, a null or missing id becomes a freshly generated one, never
        // the text "null", and two decodes give two different ids.
        assertTrue(fresh.none { it == "null" } && fresh[0] != fresh[1])
    }
}
