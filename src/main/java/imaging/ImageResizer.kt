/*
 * Shrinks images on disk, reports device load figures, and works as a loader over InputStream
 * resources. resizeImage reads only the image bounds, fits the requested limits while keeping the
 * aspect ratio, and decodes the bitmap. saveScaledBitmap then scales it to the exact size and
 * compresses it into the cache directory. resizeImage finally copies the Exif data onto the new
 * file. The stored context is shared by every method, and kind picks both which context is kept
 * and how f builds its loader.
 */
package imaging

import Q6.b_2
import androidx.fragment.app.FragmentActivity
import Q6.f_2
import Q6.r_2
import Q6.s_2
import Q6.x_2
import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import checks.Dimensions
import exif.NonBlankStrings
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.Locale
import java.util.regex.Pattern
import strings.ErrorMessages

class ImageResizer : s_2, f_2 {
    @JvmField
    val kind: Int

    @JvmField
    val context: Context

    /**
     * Keeps the given context as it is; flag plays no part in any shown method.
     */
    constructor(context: Context, kind: Int, flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    /**
     * Always sets kind to 1 and stores the activity itself as the context.
     */
    constructor(activity: FragmentActivity, registrar: NonBlankStrings) {
        this.kind = 1
        this.context = activity
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Only kind 6 keeps the caller's context; every other kind stores the application context,
        // which outlives any single activity.
        this.context = if (kind == 6) context else context.applicationContext
    }

    /**
     * Declares InputStream as the data type, matching what d opens and what c closes.
     */
    override fun a(): Class<*> {
        return InputStream::class.java
    }

    @Throws(IOException::class)
    override fun c(variousTypeStream: Any) {
        // The cast throws ClassCastException for anything that is not an InputStream.
        val inputStream = variousTypeStream as InputStream
        inputStream.close()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return this.context.getPackageManager().getPackageInfo(packageName, flags)
    }

    override fun f(multiFactory: x_2): r_2 {
        // Kind 2 passes this object itself to b_2; any other kind passes whatever multiFactory.a
        // returns for boxed Int and InputStream.
        return when (kind) {
            2 -> b_2(context, this)
            else -> b_2(
                context,
                multiFactory.a(Int::class.javaObjectType, InputStream::class.java)
            )
        }
    }

    fun getRotationMode(): Int {
        // The setting is 1 when auto-rotate is on, giving 3; off, or a missing setting (default
        // 0), gives 4.
        if (Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", 0) != 1) {
            return 4
        } else {
            return 3
        }
    }

    override fun d(resourceId: Int, theme: Resources.Theme?, res: Resources): Any {
        // theme is ignored; the caller owns the opened stream and can release it through c.
        return res.openRawResource(resourceId)
    }

    fun collectSystemStats(): kotlin.collections.Map<kotlin.String, kotlin.Any> {
        var cpuUsage = 0.0
        var batteryLevel = 0.0
        try {
            // The first line of /proc/stat is the aggregate line, "cpu" followed by cumulative
            // tick counts since boot, so the result is an average since boot rather than current
            // load.
            val reader = RandomAccessFile("/proc/stat", "r")
            val line = reader.readLine()
            reader.close()
            // Splits on runs of spaces. A line with no space becomes one element, so index 4
            // throws, and the catch leaves cpuUsage at 0.0.
            val pattern = Pattern.compile(" +")
            val matcher = pattern.matcher(line)
            val parts = if (!matcher.find()) {
                listOf(line.toString())
            } else {
                val list = ArrayList<String>(10)
                var i = 0
                do {
                    list.add(line.subSequence(i, matcher.start()).toString())
                    i = matcher.end()
                } while (matcher.find())
                list.add(line.subSequence(i, line.length).toString())
                list
            }
            // Index 0 is the "cpu" label, so index 4 is idle. The sum covers fields 1 to 7.
            // Example: user 100, system 50, idle 850, others 0 gives total 1000 and
            // (1000-850)/1000*100 = 15.0.
            val idle = (parts as List<String>)[4].toLong()
            var total = 0L
            for (part in parts.subList(1, 8)) {
                total += part.toLong()
            }
            cpuUsage = if (total > 0) ((total - idle).toDouble() / total.toDouble()) * 100.0 else 0.0
            cpuUsage = com.bumptech.glide.d_2.g(cpuUsage, 0.0, 100.0)
        } catch (e: Exception) {}
        var memoryUsed = 0L
        try {
            val activityManager = this.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val processInfo = activityManager.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))
            // totalPss is in kilobytes, so multiplying by 1024 gives bytes, and only for this
            // process.
            memoryUsed = if (processInfo.isNotEmpty()) processInfo[0].totalPss.toLong() * 1024 else 0L
        } catch (e: Exception) {}
        var memoryTotal = 0L
        try {
            val activityManager = this.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // totalMem is the device's total memory in bytes, unlike the per-process figure above.
            memoryTotal = memoryInfo.totalMem
        } catch (e: Exception) {}
        try {
            // Passing a null receiver only returns the last sticky battery broadcast without
            // registering anything.
            val intent = this.context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            val level = intent?.getIntExtra("level", -1) ?: -1
            val scale = intent?.getIntExtra("scale", -1) ?: -1
            if (level >= 0 && scale > 0) {
                // The result is a fraction, not a percent: level 45 with scale 100 gives 0.45. A
                // missing or invalid extra leaves 0.0.
                batteryLevel = level.toDouble() / scale.toDouble()
            }
        } catch (e: Exception) {}
        // Per-thread CPU times are not measured and are reported as zero
        val threadBreakdown: kotlin.collections.List<kotlin.Any?> = try {
            val threadStats = ArrayList<kotlin.collections.Map<kotlin.String, kotlin.Any>>()
            val threadGroup = Thread.currentThread().threadGroup
            val activeCount = threadGroup?.activeCount() ?: 0
            if (activeCount > 0 && threadGroup != null) {
                // activeCount is only an estimate and enumerate silently drops threads that do not
                // fit, so the array is doubled to leave room for threads started in between.
                val threads = arrayOfNulls<Thread>(activeCount * 2)
                val count = threadGroup.enumerate(threads)
                for (i in 0 until count) {
                    val thread = threads[i] ?: continue
                    // Only WAITING and TIMED_WAITING count as idle; BLOCKED threads are reported
                    // as busy.
                    val isIdle = thread.state == Thread.State.WAITING || thread.state == Thread.State.TIMED_WAITING
                    threadStats.add(
                        mapOf(
                            "threadId" to thread.id,
                            "cpuUsage" to 0.0,
                            "userTime" to 0.0,
                            "systemTime" to 0.0,
                            "isIdle" to isIdle,
                            "runState" to thread.state.name.lowercase(Locale.ROOT),
                            "flags" to thread.priority
                        )
                    )
                }
            }
            threadStats
        } catch (e: Exception) {
            emptyList()
        }
        var thermalState = "unknown"
        try {
            // getCurrentThermalStatus needs API 29; older devices keep "unknown".
            if (Build.VERSION.SDK_INT >= 29) {
                val powerManager = this.context.getSystemService(Context.POWER_SERVICE) as PowerManager
                thermalState = when (powerManager.getCurrentThermalStatus()) {
                    PowerManager.THERMAL_STATUS_NONE -> "nominal"
                    PowerManager.THERMAL_STATUS_LIGHT, PowerManager.THERMAL_STATUS_MODERATE -> "fair"
                    PowerManager.THERMAL_STATUS_SEVERE -> "serious"
                    PowerManager.THERMAL_STATUS_CRITICAL,
                    PowerManager.THERMAL_STATUS_EMERGENCY,
                    PowerManager.THERMAL_STATUS_SHUTDOWN -> "critical"
                    else -> "unknown"
                }
            }
        } catch (e: Exception) {}
        // Each section fails on its own, so a failed probe reports its default value while the
        // other keys still hold real readings.
        return mapOf(
            "cpuUsage" to cpuUsage,
            "memoryUsed" to memoryUsed,
            "memoryTotal" to memoryTotal,
            "batteryLevel" to batteryLevel,
            "threadBreakdown" to threadBreakdown,
            "thermalState" to thermalState
        )
    }

    /**
     * Returns the path of a new scaled file, or the input path when nothing needs doing or
     * decoding fails.
     */
    fun resizeImage(path: String, maxWidth: Double?, maxHeight: Double?, quality: Int): String {
        var originalWidth: Float
        var originalHeight: Float
        var file: File
        val options = BitmapFactory.Options()
        // Bounds-only decoding allocates no pixels. outWidth and outHeight stay -1 when the file
        // cannot be decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        originalWidth = options.outWidth.toFloat()
        originalHeight = options.outHeight.toFloat()
        Dimensions.check("width", originalWidth)
        Dimensions.check("height", originalHeight)
        // The image is skipped when its bounds failed, or when no limit is set and quality is 100.
        if ((originalWidth != -1f && originalHeight != -1f) && (maxWidth != null || maxHeight != null || quality < 100)) {
            try {
                var originalName: String? = null
                // The last path segment becomes the output file name.
                val segments = Pattern.compile("/").split(path)

                originalName = segments.get(segments.size - 1)
                val width = originalWidth.toDouble()
                val height = originalHeight.toDouble()
                val aspectRatio = width / height
                // Limits are rounded and capped at the original size, so an image is never
                // enlarged.
                var widthRef = if (maxWidth != null) java.lang.Math.min(width, java.lang.Math.round(maxWidth).toDouble()) else width
                var heightRef = if (maxHeight != null) java.lang.Math.min(height, java.lang.Math.round(maxHeight).toDouble()) else height
                val shrinkWidth = maxWidth != null && maxWidth < width
                val shrinkHeight = maxHeight != null && maxHeight < height
                // Keep the aspect ratio when a limit is smaller than the image
                if (shrinkWidth || shrinkHeight) {
                    // Example: a 4000x3000 image with limits 1000x500 gives heightForWidth 750 >
                    // 500, so the width becomes round(500*1.333) = 667, giving 667x500. With only
                    // maxWidth 1000, heightRef is 3000, so the height becomes 750.
                    val widthForHeight = heightRef * aspectRatio
                    val heightForWidth = widthRef / aspectRatio
                    if (heightForWidth > heightRef) {
                        widthRef = java.lang.Math.round(widthForHeight).toDouble()
                    } else {
                        heightRef = java.lang.Math.round(heightForWidth).toDouble()
                    }
                }
                originalWidth = widthRef.toFloat()
                originalHeight = heightRef.toFloat()
                Dimensions.check("width", originalWidth)
                Dimensions.check("height", originalHeight)
                var bitmap = BitmapFactory.decodeFile(
                    path,
                    BitmapFactory.Options().apply {
                        inSampleSize = calculateInSampleSize(this, originalWidth.toInt(), originalHeight.toInt())
                    }
                )
                // A null decode result returns the original path without writing any file.
                file = bitmap?.let { bm ->
                    saveScaledBitmap(
                        bm,
                        java.lang.Double.valueOf(originalWidth.toDouble()),
                        java.lang.Double.valueOf(originalHeight.toDouble()),
                        quality,
                        originalName.toString()
                    )
                } ?: return path
            } catch (e: IOException) {
                // The IOException is rethrown unchecked, so callers get a RuntimeException.
                throw RuntimeException(e)
            }
            val name = file.path
            try {
                // Exif is copied from the source onto the new file. A failure here is only logged,
                // and the scaled file is still returned.
                NonBlankStrings.copyExif(androidx.exifinterface.media.ExifInterface(path), androidx.exifinterface.media.ExifInterface(name))
            } catch (e2: Exception) {
                Log.e("ImageResizer", "Error preserving Exif data on selected image: " + e2)
            }
            return file.path
        }
        return path
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * Example: 4000x3000 with a request of 1000x750 gives 1, then 2, then 4; at 8, 2000/8 = 250 is
     * below 1000, so the result is 4.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @Throws(IOException::class)
    fun saveScaledBitmap(bitmap: Bitmap, width: Double?, height: Double?, quality: Int, name: String): File {
        // Scales to the exact target without filtering; a null width or height throws here.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width!!.toInt(), height!!.toInt(), false)
        val units = ErrorMessages.concat("/scaled_", name)
        val stream = ByteArrayOutputStream()
        var compressFormat = Bitmap.CompressFormat.JPEG
        // A bitmap with alpha is written as lossless PNG, where the quality value has no effect.
        if (scaledBitmap.hasAlpha() == true) {
            compressFormat = Bitmap.CompressFormat.PNG
            Log.d(
                "ImageResizer",
                "image_picker: compressing is not supported for type PNG. Returning the image with original quality"
            )
        }
        scaledBitmap.compress(compressFormat, quality, stream)
        // The output goes under the app's cache directory, which the platform may clear.
        val file = File(this.context.getCacheDir(), units)
        // Creates any missing parent directories so that the FileOutputStream can open the file.
        if (file.getParentFile().exists() != true) {
            file.getParentFile().mkdirs()
        }
        val fileOutputStream = FileOutputStream(file)
        // use closes the stream even when the write throws. The image is fully compressed in
        // memory before any byte reaches the file.
        fileOutputStream.use { it.write(stream.toByteArray()) }
        return file
    }
}
