package app.chat

import android.app.Activity
import androidx.compose.runtime.MutableState
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.screenshot.AppEnv
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Attaching a picked photo and a screenshot of the app: both land in PebbleImages under the name the sheet keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoAndScreenshotTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val images get() = File(AppEnv.appContext!!.filesDir, "PebbleImages")

    @Before
    fun setUp() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun settle(job: Job) {
        val until = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(job.isCompleted)
    }

    @Test
    fun aPickedPhotoIsCopiedAndItsNameKeptThenDeleted() {
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        picked.writeBytes(byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0xff.toByte(), 1, 2, 3))
        val photo = mutableStateOf<Any?>(null)
        settle(Wd.D_2.B(scope, null, null, SavePhotoCoroutine(RuntimeEnvironment.getApplication(), Uri.fromFile(picked), photo, null), 3))

        val name = photo.value as String
        assertTrue(name.startsWith("photo-") && name.endsWith(".jpg"))
        assertArrayEquals(picked.readBytes(), File(images, name).readBytes())

        settle(Wd.D_2.B(scope, null, null, DeleteImageCoroutine(name, null), 3))
        assertFalse(File(images, name).exists())
    }

    @Test
    fun aScreenshotOfTheActivityIsSavedAndAContextWithoutOneGivesNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(View(activity).apply { setBackgroundColor(Color.BLUE) })
        shadowOf(Looper.getMainLooper()).idle()

        val shot = mutableStateOf<String?>("old")
        settle(scope.launch { loadText(activity, shot) })
        val name = shot.value!!
        assertTrue(name.startsWith("screenshot-") && name.endsWith(".jpg"))
        assertTrue(File(images, name).length() > 0)

        settle(scope.launch { loadText(RuntimeEnvironment.getApplication(), shot) })
        assertNull(shot.value)
    }
}
