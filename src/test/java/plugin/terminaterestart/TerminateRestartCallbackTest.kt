/*
 * Checks that TerminateRestartCallback answers a failure without restarting anything and turns a
 * success into a restart of the app. On failure it answers with DATA_CLEAR_ERROR and the
 * exception's message, and starts no activity. On success with a true third argument, it posts the
 * restart to the main looper, so nothing happens until the looper is idled. After idling, the test
 * expects MainActivity to be relaunched with a cleared task, the old activity to be finishing, and
 * "success true" to be answered.
 */
package plugin.terminaterestart

import android.content.Intent
import android.os.Looper
import com.selremex.clientapp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TerminateRestartCallbackTest {
    /**
     * Holds every answer as a string in the order it arrives, so each assertion checks the exact
     * sequence.
     */
    private val answers = mutableListOf<String>()
    private val result = object : Ra.h_2 {
        override fun success(result: Any?) { answers += "success $result" }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += "error $errorCode $errorMessage" }
        override fun notImplemented() { answers += "notImplemented" }
    }

    @Test
    fun clearedDataRestartsTheAppOnTheMainThreadAndAFailureIsAnswered() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val plugin = TerminateRestartPlugin(activity)

        TerminateRestartCallback(plugin, result, false).invoke(null, RuntimeException("disk full"))
        // Idling first runs any work already posted, so the empty started-activity queue below
        // means nothing was launched, not merely that the launch was delayed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error DATA_CLEAR_ERROR disk full"), answers)
        assertNull(shadowOf(activity).nextStartedActivity)

        TerminateRestartCallback(plugin, result, true).invoke(null, null)
        // The restart waits for the main looper.
        assertEquals(1, answers.size)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // With CLEAR_TASK set, the relaunched MainActivity replaces the existing task instead of
        // being stacked on top of it.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        assertEquals("success true", answers.last())
        controller.destroy()
    }
}
