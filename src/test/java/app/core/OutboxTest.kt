/*
 * Tests the outbox. One SharedResources of kind 20 holds OutboxEntry records, and a second one of
 * kind 19 is built on top of it with a PebbleStore and a PebbleIdTracker; its syncPending pushes
 * those entries to the GitHubApiStandIn at github.baseUrl, which records each request and the
 * files written. The tests cover the backoff between attempts and how a manual sync bypasses it
 * for stale entries, the rules for staleness, and entries whose pebble the server already has.
 * They also cover how a failed entry is kept along with its media checks.
 */
package app.core

import app.github.PebbleStore
import app.outbox.CreateOperation
import app.outbox.DateTimes
import app.outbox.Folder
import app.outbox.OutboxEntry
import app.outbox.Pebble
import app.outbox.PebblesConfig
import app.screenshot.AppEnv
import app.sync.AudioAttachment
import app.tracking.PebbleIdTracker
import githubapi.GitHubApiStandIn
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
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

/** The outbox in SharedResources: kind 20 stores the entries, kind 19 syncs them to GitHub. */
@RunWith(RobolectricTestRunner::class)
class OutboxTest {
    /**
     * The nanoTime suffix gives each test instance its own repository name, so files written to
     * the server by one test never show up in another.
     */
    private val repo = "repo" + System.nanoTime()
    private val github = GitHubApiStandIn("owner", repo)
    private lateinit var store: SharedResources
    private lateinit var sync: SharedResources

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        // The prefs point the GitHub client at the local server before PebbleStore is built, and
        // commit() writes them synchronously. The third config field names the same "github_pat"
        // key that is written here.
        AppEnv.prefs().edit().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl).commit()
        store = SharedResources(20)
        val remote = PebbleStore(PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "h", "m", "1", emptyMap(), "flask"))
        // sync reads and writes entries through store, so whatever writeEntry or enqueue puts in
        // store is what syncPending processes.
        sync = SharedResources(19, store, remote, PebbleIdTracker(19))
    }

    @After
    fun tearDown() = github.close()

    /**
     * Formats the current UTC time minus the given seconds with DateTimes.FORMATTER, the same
     * format that the entries' queuedAt and lastAttemptAt fields hold.
     */
    private fun secondsAgo(seconds: Long) = DateTimes.FORMATTER.format(OffsetDateTime.now(ZoneOffset.UTC).minusSeconds(seconds))

    /**
     * Every entry was queued 60 seconds ago, so only its attempts and lastAttemptAt decide whether
     * it is due.
     */
    private fun entry(id: String, attempts: Int, lastAttemptAt: String?) =
        OutboxEntry(id, CreateOperation(Pebble(id = id), Folder.QUEUE), queuedAt = secondsAgo(60), attempts = attempts, lastAttemptAt = lastAttemptAt)

    @Test
    fun entriesWaitOutTheirBackoffUnlessTheSyncIsManualAndTheyAreStale() = runBlocking {
        SharedResources.writeEntry(store, entry("waiting", attempts = 2, lastAttemptAt = secondsAgo(20)))
        SharedResources.writeEntry(store, entry("due", attempts = 2, lastAttemptAt = secondsAgo(40)))
        SharedResources.writeEntry(store, entry("stale", attempts = 5, lastAttemptAt = secondsAgo(60)))
        // With two attempts, the try 20 seconds ago is still inside its backoff and the one 40
        // seconds ago is due, so the backoff window falls between those two ages. The five-attempt
        // entry is held back as well, which gives count 1, failed 0 and remaining 2.
        val summary = sync.syncPending(manual = false)
        assertEquals(listOf(1, 0, 2), listOf(summary.count, summary.failed, summary.remaining))
        assertTrue(github.file("pebbles/queue/due/pebble.json") != null)
        // A manual sync sends the stale entry despite its backoff, but still skips "waiting",
        // which is neither due nor stale. So "waiting" is the only entry left.
        assertEquals(1, sync.syncPending(manual = true).count)
        assertEquals(listOf("waiting"), SharedResources.readEntries(store).map { it.id })
    }

    @Test
    fun staleAfterFiveAttemptsOrADay() {
        val now = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        fun stale(attempts: Int, queuedAt: String) = OutboxEntry("e", CreateOperation(Pebble(id = "e"), Folder.QUEUE), queuedAt = queuedAt, attempts = attempts).isStale(now)
        // Five attempts make an entry stale even when queuedAt cannot be parsed, and so does a
        // queue age of 86,400 seconds with no attempts. Four attempts at 86,399 seconds stay
        // fresh, and an unparseable time with no attempts is never stale.
        assertEquals(listOf(true, true, false, false), listOf(stale(5, ""), stale(0, secondsAgo(86_400)), stale(4, secondsAgo(86_399)), stale(0, "not a time")))
    }

    @Test
    fun anEntryAlreadyAppliedOnTheServerIsDroppedWithoutResending() = runBlocking {
        // The pebble already sits in the done folder on the server, so the sync counts the entry
        // as synced, sends no PUT and empties the outbox.
        github.put("pebbles/done/p9/pebble.json", """{"id":"p9"}""")
        store.enqueue(CreateOperation(Pebble(id = "p9"), Folder.QUEUE))
        assertEquals(1, sync.syncPending(manual = false).count)
        assertTrue(github.requests.none { it.startsWith("PUT") })
        assertTrue(SharedResources.readEntries(store).isEmpty())
    }

    @Test
    fun aFailedEntryIsKeptWithItsAttemptAndErrorAndBadMediaIsNotUploaded() = runBlocking {
        // These bytes pass the media check, while plain text under a .png name fails it.
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2)
        store.enqueue(CreateOperation(Pebble(id = "m1"), Folder.QUEUE), listOf(AudioAttachment(png, "ok.png"), AudioAttachment("text".toByteArray(), "bad.png")))
        // ok.png is uploaded, bad.png is rejected with a "media integrity" error, and pebble.json
        // is never written. The entry stays in the outbox with one attempt and its error recorded.
        val summary = sync.syncPending(manual = false)
        assertEquals(1, summary.failed)
        val kept = SharedResources.readEntries(store).single()
        assertEquals(1, kept.attempts)
        assertTrue(kept.lastError!!.contains("media integrity"))
        assertTrue(github.file("pebbles/queue/m1/ok.png") != null)
        assertNull(github.file("pebbles/queue/m1/bad.png"))
        assertFalse(github.paths().contains("pebbles/queue/m1/pebble.json"))
    }
}
