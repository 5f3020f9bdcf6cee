/*
 * Runs TaskRunnable in the two kinds these tests use. Kind 10 with an APK file opens the package
 * installer on a FileProvider content URI. When install requests are not allowed, it opens the
 * unknown-sources settings page instead. A file outside the provider's paths makes it throw. Kind
 * 22 with a DeferredChannelResult looks up a callback handle in the default shared preferences. It
 * completes the result with null when the handle is missing or unregistered, and otherwise with
 * the registry's callback channel.
 */
package tasks

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.appcompat.view.k_2
import com.selremex.clientapp.MainActivity
import deferred.DeferredChannelResult
import io.flutter.view.FlutterCallbackInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.core.content.FileProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import channels.CallbackChannel
import app.core.SharedResources
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {

    /** FileProvider keeps each authority's roots in a static cache; every test has its own data folder. */
    @Before
    fun forgetProviderRoots() {
        // The field is static, so reflection reads it with a null receiver.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
        // The map is locked while it is cleared, so no lookup running at the same time sees it
        // half emptied.
        synchronized(cache) { cache.clear() }
    }

    /**
     * The default cache folder lies under a path the provider serves, as the first test shows. The
     * folder the second test passes does not. Parent folders are created before the bytes are
     * written.
     */
    private fun downloadedApk(activity: MainActivity, dir: File = activity.cacheDir): File =
        File(dir, "update-2.1.0.apk").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(0x50, 0x4b, 3, 4)) }

    @Test
    fun installOpensTheInstallerOnTheApkThroughTheUpdaterFileProvider() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        TaskRunnable(10, activity, downloadedApk(activity)).run()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/vnd.android.package-archive", started.type)
        assertEquals("content", started.data!!.scheme)
        assertEquals("com.selremex.clientapp.updater.fileprovider", started.data!!.authority)
        assertEquals("update-2.1.0.apk", started.data!!.lastPathSegment)
        // Equality requires these two flags and no others. NEW_TASK lets the installer start from
        // this context, and the read grant lets it open the content URI.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION, started.flags)
    }

    @Test
    fun installWithoutPermissionOnlyOpensTheSettingsAndAFileOutsideTheProviderFails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(false)
        TaskRunnable(10, activity, downloadedApk(activity)).run()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.action)
        assertEquals(Uri.parse("package:com.selremex.clientapp"), started.data)
        // The settings page is the only launch: no installer intent is queued behind it.
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        val outside = downloadedApk(activity, File(activity.dataDir, "elsewhere"))
        // FileProvider rejects a file that lies outside its configured roots with
        // IllegalArgumentException, so no activity is started.
        assertThrows(IllegalArgumentException::class.java) { TaskRunnable(10, activity, outside).run() }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun downloaderCallbackDispatcherStartsTheRegisteredCallbackAndOpensItsChannel() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val key = "com.bbflight.background_downloader.callbackDispatcherRawHandle"

        // Without a stored handle nothing is started and the result completes with null.
        prefs.edit().remove(key).commit()
        val none = DeferredChannelResult()
        TaskRunnable(22, context, none).run()
        // getCompleted throws unless the deferred has already finished, so this also shows that
        // run() completed the result before returning.
        assertNull(none.deferred.getCompleted())

        // A handle with no callback behind it is logged and ends the run the same way.
        prefs.edit().putLong(key, 7_301L).commit()
        val unknown = DeferredChannelResult()
        TaskRunnable(22, context, unknown).run()
        assertNull(unknown.deferred.getCompleted())

        // Registering callback information under handle 7301 lets the stored handle resolve this
        // time.
        FlutterCallbackInformation.register(7_301L, FlutterCallbackInformation("callbackDispatcher", "", "package:background_downloader/src/callbacks.dart"))
        val result = DeferredChannelResult()
        TaskRunnable(22, context, result).run()
        val channel = result.deferred.getCompleted() as CallbackChannel
        // Checks for the identical instance: the result carries the channel the registry holds,
        // not a copy.
        assertTrue(channel === registry.Registry.channel)
        assertEquals("com.bbflight.background_downloader.callbacks", channel.channel.name)
        // Removing the key keeps a stale handle from reaching later tests that share these
        // preferences.
        prefs.edit().remove(key).commit()
    }
}
