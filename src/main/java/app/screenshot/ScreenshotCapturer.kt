/*
 * Finds the Activity behind the given context on the main thread, copies its android.R.id.content
 * view with PixelCopy, and draws the view into a bitmap instead when the copy step gives null. A
 * bitmap whose 32x32 downscale is fully transparent counts as no capture. The remaining bitmap is
 * encoded on the IO dispatcher into a uniquely named JPEG under PebbleImages, and only the bare
 * file name is returned. A missing activity, an unlaid view or a thrown error ends in null.
 */
package app.screenshot

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Captures the content view of the activity behind a context and saves it as a JPEG.
 *
 * Strategy:
 * 1. Preferred — PixelCopy on the activity's window.
 * 2. Fallback — when PixelCopy fails, draw the View hierarchy into a bitmap.
 * A fully transparent capture is discarded.
 *
 * Files are written under the app's private files dir at `PebbleImages/`;
 * the returned value is the bare file name.
 */
object ScreenshotCapturer {
    suspend fun captureAndSave(context: Context): String? {
        val viewBitmap = withContext(Dispatchers.Main) {
                    var ctx: Context = context
                    var activity: Activity? = null
                    // Unwraps ContextWrapper layers through baseContext until an Activity is
                    // found; a context that is not a wrapper stops the loop with activity still
                    // null.
                    while (ctx is ContextWrapper) {
                        if (ctx is Activity) {
                            activity = ctx
                            break
                        }
                        ctx = ctx.baseContext
                    }

                    // Returning null from this block makes the elvis after withContext return null
                    // from captureAndSave.
                    val window = activity?.window ?: return@withContext null
                    val decorView = window.decorView ?: return@withContext null

                    // Capture only the content view; give up if it is missing or not laid out.
                    val targetView: View? =
                        decorView.findViewById<View>(android.R.id.content)?.takeIf {
                            // A zero width or height would make Bitmap.createBitmap throw, so a
                            // content view that is not laid out ends the capture here.
                            it.width > 0 && it.height > 0
                        }
                    val view = targetView
                        ?: return@withContext null

                    // Bridges PixelCopy's callback into the coroutine: the listener gets the
                    // continuation and bitmap, and this block resumes with null itself when the
                    // window is gone or the request throws.
                    var b: Bitmap? = suspendCancellableCoroutine { cont ->
                        val window = activity?.window
                        if (window == null) {
                            cont.resume(null)
                            return@suspendCancellableCoroutine
                        }
                        // PixelCopy takes a rect in window coordinates; e.g. a 1080x2000 view at
                        // (0, 63) gives Rect(0, 63, 1080, 2063).
                        val locationInWindow = IntArray(2)
                        view.getLocationInWindow(locationInWindow)
                        val rect = Rect(locationInWindow[0],locationInWindow[1], locationInWindow[0] + view.width,locationInWindow[1] + view.height,)
                        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888,)

                        try {
                            PixelCopy.request(
                                window,
                                rect,
                                bitmap,
                                PixelCopyListener(
                                    continuation = cont,
                                    bitmap = bitmap,
                                ),
                                Handler(Looper.getMainLooper()),
                            )
                        } catch (t: Throwable) {
                            // Resuming a continuation twice throws, so null is sent only while it
                            // is still active.
                            if (cont.isActive) {
                                cont.resume(null)
                            }
                        }
                    }

                    // The software draw runs whenever the copy step produced null; an exception
                    // here also leaves null.
                    if (b == null) {
                        b = try {
                            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                            view.draw(Canvas(bitmap))
                            bitmap
                        } catch (t: Throwable) {
                            null
                        }
                    }

                    b?.takeUnless { isBitmapBlank(it) }
            } ?: return null

        return withContext(Dispatchers.IO) {
            try {
                val name = "screenshot-${UUID.randomUUID()}.jpg"
                val file = File(AppEnv.appFile("PebbleImages"), name)
                FileOutputStream(file).use { out ->
                    val maxDimension = maxOf(viewBitmap.width, viewBitmap.height)
                    // Caps the longest side at 1600 px and keeps the aspect ratio; e.g. 2000x1000
                    // gives scale 0.8 and 1600x800.
                    val toCompress = if (maxDimension > 1600) {
                        val scale = 1600f / maxDimension
                        Bitmap.createScaledBitmap(viewBitmap, (viewBitmap.width * scale).toInt(), (viewBitmap.height * scale).toInt(), true)
                    } else {
                        viewBitmap
                    }
                    toCompress.compress(Bitmap.CompressFormat.JPEG, 80, out)
                }
                name
            } catch (t: Throwable) {
                null
            }
        }
    }

    /** Whether every pixel of a 32x32 downscale of [bitmap] is fully transparent. */
    private fun isBitmapBlank(bitmap: Bitmap): Boolean {
        return try {
            // A 32x32 downscale checks 1024 pixels, whatever the size of the capture.
            val scaled = Bitmap.createScaledBitmap(bitmap, 32, 32, true)
            val pixels = IntArray(32 * 32)
            scaled.getPixels(pixels, 0, 32, 0, 0, 32, 32)
            // ushr 24 takes the alpha byte of each ARGB pixel; only all-zero alpha counts as
            // blank.
            pixels.all { (it ushr 24) == 0 }
        } catch (t: Throwable) {
            // If the check itself fails, the bitmap is treated as not blank and is kept.
            false
        }
    }
}
