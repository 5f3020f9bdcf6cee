package app.chat

import actions.ConfigAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.outbox.PebblesConfig
import app.pebbles.PebbleRepository
import app.screenshot.AppEnv
import githubapi.GitHubApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings' PAT and e-mail: saved where the repository and the sending read them, and the PAT cleared. */
@RunWith(RobolectricTestRunner::class)
class SaveFieldActionTest {
    private fun state(value: Any?) = mutableStateOf(value)

    @Test
    fun savesThePatAndEmailUnderTheConfiguredKeysAndClearingRemovesThePat() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        val repo = "fields" + System.nanoTime()
        val github = GitHubApiStandIn("owner", repo)
        AppEnv.prefs().edit().clear().putString("github_api_base_url", github.baseUrl).commit()
        val config = PebblesConfig("owner/$repo", "main", "my_pat", "pebbles", "c", "m", "1", emptyMap(), "flask", emailKey = "my_email")
        val repository = PebbleRepository(config)
        val status = state(null)
        val pat = state("ghp_fieldtest")

        SaveFieldAction(config, pat, status, 1).invoke()
        SaveFieldAction(config, state("me@example.com"), status, 0).invoke()
        assertEquals("Saved!", status.value)
        assertTrue(repository.hasGithubToken())
        assertEquals("me@example.com", AppEnv.prefs().getString("my_email", null))

        ConfigAction(12, config, pat).invoke()
        assertEquals("", pat.value)
        assertNull(AppEnv.prefs().getString("my_pat", null))
        assertFalse(repository.hasGithubToken())
        github.close()
    }
}
