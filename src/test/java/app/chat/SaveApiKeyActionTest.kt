package app.chat

import androidx.compose.runtime.mutableStateOf
import app.screenshot.AppEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Saving and clearing the OpenRouter and Anthropic keys in the preferences the settings read. */
@RunWith(RobolectricTestRunner::class)
class SaveApiKeyActionTest {
    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        AppEnv.prefs().edit().clear().commit()
    }

    @Test
    fun savesEachKeyWhereTheSettingsReadItAndClearingRemovesIt() {
        val status = mutableStateOf("")
        SaveApiKeyAction(mutableStateOf("sk-or-test"), status, 0).invoke()
        SaveApiKeyAction(mutableStateOf("sk-ant-test"), status, 1).invoke()
        assertEquals("Saved!", status.value)
        assertEquals("sk-or-test", AppEnv.prefs().getString("openrouter_api_key", null))
        assertEquals("sk-ant-test", AppEnv.prefs().getString("anthropic_api_key", null))

        SaveApiKeyAction(mutableStateOf("  "), status, 0).invoke()
        assertNull(AppEnv.prefs().getString("openrouter_api_key", null))
        assertEquals("sk-ant-test", AppEnv.prefs().getString("anthropic_api_key", null))

        // The Anthropic key's Clear removes it and empties its field.
        val field = mutableStateOf<Any?>("sk-ant-test")
        StateAction(field, 7).invoke()
        assertNull(AppEnv.prefs().getString("anthropic_api_key", null))
        assertEquals("", field.value)
    }
}
