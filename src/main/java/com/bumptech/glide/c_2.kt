/*
 * Gathers unrelated helpers around a small abstract base. The base has three abstract state hooks
 * and a client-building adapter for subclasses. Its companion holds static functions for ASCII
 * text, unsigned and hex parsing, JSON conversion, storage URLs and tokens, tagged index encoding,
 * Android lookups, and the Compose drawing of a voice-call interface. Apart from static icon
 * fields filled on first use, the helpers keep no shared mutable state. The UI functions call one
 * another: onUtteranceFinished lays out renderAnimatedEdge and then renderThemeProvider, speak
 * places two renderActionButton calls, and the themed functions take their colors from
 * resolveColorPair, which asks isDarkTheme. Each composable ends by storing, when t() returns an
 * object, a callback carrying its own arguments on that object.
 */
package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.MutableState
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import com.google.android.gms.tasks.Tasks
import app.voice.ActionButtonContent
import app.voice.ForegroundRecorder
import app.voice.ComposeLambda
import app.voice.DotBurstDrawer
import app.voice.EdgeGlowRecompose
import app.voice.PollWhileEnabledCoroutine
import app.voice.ListenerThemeRecompose
import app.voice.ClearAfterDelayCoroutine
import app.voice.OfflineVoiceController
import app.voice.FrameLambda
import app.voice.RingProgressDrawer
import app.voice.SpeechQueue
import app.voice.TimedCaptureCallback
import app.voice.TimerPollCoroutine
import app.voice.VoiceInputVisibility
import app.voice.Unavailable
import app.voice.VoiceState
import app.voice.VoiceTheme
import app.voice.WavePalette
import java.io.File
import x1.a
import java.io.IOException
import java.lang.reflect.Field
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses supply the three hooks and, to build clients, an override of buildClient. Every
 * helper lives in the companion and touches no instance state.
 */
abstract class c_2 {

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun setVisibleState(visible: Boolean)

    abstract fun onStop()

    /**
     * Both listener arguments are cast with as q_2?, so null passes through. A non-null object
     * that is not a q_2 throws ClassCastException before buildClient runs.
     */
    open fun buildClientWithCasts(
        context: Context?,
        looper: Looper?,
        clientSettings: x.m0_2?,
        options: Any?,
        connectionCallbacks: com.google.android.gms.common.api.j_2?,
        connectionFailedListener: com.google.android.gms.common.api.k_2?
    ): com.google.android.gms.common.api.c_2 = buildClient(
        context, looper, clientSettings, options,
        connectionCallbacks as com.google.android.gms.common.api.internal.q_2?,
        connectionFailedListener as com.google.android.gms.common.api.internal.q_2?
    )

    /**
     * The default throws UnsupportedOperationException, so buildClientWithCasts only yields a
     * client on subclasses that override this.
     */
    open fun buildClient(
        context: Context?,
        looper: Looper?,
        clientSettings: x.m0_2?,
        options: Any?,
        connectionCallbacks: com.google.android.gms.common.api.internal.q_2?,
        connectionFailedListener: com.google.android.gms.common.api.internal.q_2?
    ): com.google.android.gms.common.api.c_2 = throw UnsupportedOperationException("buildClient must be implemented")

    companion object {

        // Nullable slot that starts empty; @JvmField exposes it to Java as a plain static field
        // with no accessor.
        @JvmField
        var cachedIcon: D1.f_2? = null

        @JvmField
        var cachedSecondaryIcon: D1.f_2? = null

        // Both readings use the same stream index from streamType.a(), so the result is current
        // over maximum for one stream: 7 of 15 gives about 0.467. The division is done in Double,
        // so a maximum of 0 yields NaN or Infinity instead of throwing ArithmeticException.
        @JvmStatic
        fun getVolumeRatio(audioManager: AudioManager, streamType: dc.a_2): Double {
            val volumeLevel = audioManager.getStreamVolume(streamType.a())
            val maxVolume = audioManager.getStreamMaxVolume(streamType.a())
            return volumeLevel.toDouble() / maxVolume
        }

        // Primary and secondary content colors of the theme, falling back to black/white by the color scheme.
        @JvmStatic
        fun resolveColorPair(theme: VoiceTheme, composer: a1.k_2, flags: Int): Pair<x1.r_2, x1.r_2> {
            // isDarkTheme runs even when both colors come from the theme, so its composer group
            // calls happen on every call; the flags argument is never read.
            val isDark = isDarkTheme(theme, composer)
            val edge = theme.ink?.a ?: (if (isDark) x1.r_2.e else x1.r_2.b)
            // Without a secondary ink, the border is derived from the resolved edge color with
            // factor 0.6f through x1.r_2.b, so it follows the edge rather than the scheme
            // directly.
            val border = theme.secondaryInk?.a ?: x1.r_2.b(0.6f, edge)
            return Pair(x1.r_2(edge), x1.r_2(border))
        }

        // Reports whether the value 0 appears in the REQUEST_AVAILABLE_CAPABILITIES of cameraId.
        // When Build.FINGERPRINT equals robolectric it answers true without touching the camera
        // manager. A y.b_2 from the lookup is wrapped in E.t_2 and then in E.m0_2, the declared
        // exception. A null capability array gives false.
        @JvmStatic
        @Throws(E.m0_2::class)
        fun hasRequestCapability(cameraManager: y.r_2, cameraId: String): Boolean {
            if ("robolectric" == Build.FINGERPRINT) {
                return true
            }

            val currentCapabilities: IntArray? = try {
                cameraManager.b(cameraId).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
            } catch (e: y.b_2) {
                throw E.m0_2(E.t_2(e))
            }

            if (currentCapabilities != null) {
                for (capability in currentCapabilities) {
                    if (capability == 0) {
                        return true
                    }
                }
            }

            return false
        }

        // Bytes are signed, so -65 is 0xBF and the test is false exactly for 0x80..0xBF, the UTF-8
        // continuation bytes. 0x41 gives true, 0xA9 (-87) gives false and 0xE2 (-30) gives true.
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            return b > -65
        }

        // The overlay's own alpha is scaled by the factor and rounded before F2.a_2.h and F2.a_2.e
        // combine it with the background. An overlay alpha of 200 with 0.5 gives 100; an opaque
        // overlay with 0.5 gives Math.round(127.5) = 128.
        @JvmStatic
        fun blendColorAlpha(backgroundColor: Int, alpha: Float, overlayColor: Int): Int {
            return F2.a_2.e(F2.a_2.h(overlayColor, Math.round(Color.alpha(overlayColor) * alpha)), backgroundColor)
        }

        // With no arguments the result wraps an empty mutable map built from the empty pair list.
        @JvmStatic
        fun buildRecordMap(vararg mediaSessionRecord: android.support.v4.media.session.b_2): v3.c_2 {
            val pairs = ArrayList<Pair<Any?, Any?>>(mediaSessionRecord.size)
            if (mediaSessionRecord.isNotEmpty()) {
                val firstRecord = mediaSessionRecord[0]
                throw NullPointerException()
            }
            val pairArray = pairs.toTypedArray()
            val map = mutableMapOf(*pairArray)
            return v3.c_2(map)
        }

        @JvmStatic
        fun toStorageUri(url: String?): Uri? {
            if (TextUtils.isEmpty(url)) {
                return null
            }
            url!!

            val bucketHost = Ga.c_2.k

            var objectPath = ""
            if (url.lowercase(Locale.getDefault()).startsWith("gs://")) {
                val bucket = android.support.v4.media.session.b_2.H(url.substring(5))
                if (!TextUtils.isEmpty(bucket)) {
                    val encoded = Uri.encode(bucket)
                    p8.t_2.f(encoded)
                    objectPath = encoded.replace("%2F", "/")
                }
                return Uri.parse("gs://$objectPath")
            }

            val uri = Uri.parse(url)

            val scheme = uri.scheme

            // A missing scheme also lands here, so a bare path such as img/cat.png throws rather
            // than being read as relative.
            if (scheme == null || (!Objects.equals(scheme.lowercase(Locale.getDefault()), "http") && !Objects.equals(scheme.lowercase(Locale.getDefault()), "https"))) {
                Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
                throw IllegalArgumentException("Uri scheme")
            }

            // Position of bucketHost's authority inside this URL's lowercased authority, or -1
            // when absent; it picks between the two accepted URL forms below.
            val indexOf = uri.authority!!.lowercase(Locale.getDefault()).indexOf(bucketHost.authority!!)
            val encodedPath = uri.encodedPath
            p8.t_2.f(encodedPath)
            // Encoded slashes are restored before searching for /b/ and /o/, so an object sent as
            // a%2Fb.png comes back as the path a/b.png.
            var path = encodedPath!!.replace("%2F", "/")
            val bucketFound: String

            // Host form: the authority starts with bucketHost's authority and the path holds
            // /b/<bucket>/o/<object>. For /v0/b/my-bucket/o/img/cat.png, bIndex is 3, bucketStart
            // 6 and endIndex 15, giving bucket my-bucket and object img/cat.png. Without /o/ the
            // object path stays empty.
            if (indexOf == 0 && path.startsWith("/")) {
                val bIndex = path.indexOf("/b/", 0)
                val bucketStart = bIndex + 3
                val endIndex = path.indexOf("/", bucketStart)
                val oIndex = path.indexOf("/o/", 0)

                if (bIndex == -1 || endIndex == -1) {
                    val errorMessage = "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    Log.w("StorageUtil", errorMessage)
                    throw IllegalArgumentException(errorMessage)
                }

                bucketFound = path.substring(bucketStart, endIndex)
                if (oIndex != -1) {
                    objectPath = path.substring(oIndex + 3)
                }
                path = objectPath
            } else {
                // Subdomain form: the bucket is the authority text before the dot that precedes
                // bucketHost's authority. For mybucket.<host>, indexOf is 9 and the bucket is
                // substring(0, 8). An index of 0 or 1 leaves no room for a name and a dot, -1
                // means the host is absent, and all three throw; the whole path becomes the object
                // path.
                if (indexOf <= 1) {
                    val errorMessage = "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    Log.w("StorageUtil", errorMessage)
                    throw IllegalArgumentException(errorMessage)
                }
                bucketFound = uri.authority!!.substring(0, indexOf - 1)
            }

            p8.t_2.e(bucketFound, "No bucket specified")
            // encodedPath keeps the already-encoded path as it is instead of encoding it a second
            // time.
            return Uri.Builder()
                .scheme("gs")
                .authority(bucketFound)
                .encodedPath(path)
                .build()
        }

        @JvmStatic
        fun parseDateTimeMillis(dateTime: String?): Long {
            if (dateTime == null) {
                return 0L
            }

            // The Z pattern letter parses numeric offsets such as -0000, so only a Z at the very
            // end is rewritten: ...:05.123Z becomes ...:05.123-0000. Text without milliseconds
            // does not match the pattern and yields 0.
            val sanitizedDate = dateTime.replace("Z$".toRegex(), "-0000")

            // A new SimpleDateFormat per call means concurrent callers never share one, which
            // matters because the class is not thread-safe.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

            return try {
                format.parse(sanitizedDate).time
            } catch (e: ParseException) {
                Log.w("StorageUtil", "unable to parse datetime:$sanitizedDate", e)
                0L
            }
        }

        @JvmStatic
        fun setUpDeviceOrientationChannels(binaryMessenger: io.flutter.plugin.common.BinaryMessenger, api: Dc.k_2?) {
            // The codec comes from api.a.a() when an api is given, else from Dc.p_2(0); all five
            // channels share it.
            val codec: io.flutter.plugin.common.MessageCodec<Any?> = if (api != null) api.a.a() else Dc.p_2(0)

            run {
                // For each DeviceOrientationManager message name, an f_2 is built over
                // binaryMessenger and Q receives either Dc.M_2(api, n), with n running 0 to 4 in
                // the order of the blocks, or null when api is null. The index is all that tells
                // the five Dc.M_2 objects apart, so moving a block without renumbering pairs a
                // name with another index.
                val channel = com.google.android.gms.internal.firebase_auth_api.f_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor", codec, null, 29)
                if (api != null) {
                    channel.Q(Dc.M_2(api, 0))
                } else {
                    channel.Q(null)
                }
            }

            run {
                val channel = com.google.android.gms.internal.firebase_auth_api.f_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange", codec, null, 29)
                if (api != null) {
                    channel.Q(Dc.M_2(api, 1))
                } else {
                    channel.Q(null)
                }
            }

            run {
                val channel = com.google.android.gms.internal.firebase_auth_api.f_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange", codec, null, 29)
                if (api != null) {
                    channel.Q(Dc.M_2(api, 2))
                } else {
                    channel.Q(null)
                }
            }

            run {
                val channel = com.google.android.gms.internal.firebase_auth_api.f_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation", codec, null, 29)
                if (api != null) {
                    channel.Q(Dc.M_2(api, 3))
                } else {
                    channel.Q(null)
                }
            }

            run {
                val channel = com.google.android.gms.internal.firebase_auth_api.f_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation", codec, null, 29)
                if (api != null) {
                    channel.Q(Dc.M_2(api, 4))
                } else {
                    channel.Q(null)
                }
            }
        }

        @JvmStatic
        fun createTextStyle(theme: VoiceTheme, size: Float, weight: Int): b2.Q_2 {
            // The weight goes through d_2.i with bounds 100 and 900 before f2.y_2. A family name
            // is loaded with Typeface.create and style 0 (Typeface.NORMAL); a null family leaves
            // the style's family null.
            val fontSize = D2.e_2.f0(size, 4294967296L)
            val fontWeight = f2.y_2(d_2.i(weight, 100, 900))
            val familyName = theme.fontFamily
            val fontFamily: f2.B_2?
            if (familyName != null) {
                val typeface = Typeface.create(familyName, 0)
                fontFamily = f2.B_2(Tc.o_2(typeface))
            } else {
                fontFamily = null
            }
            return b2.Q_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177)
        }

        @JvmStatic
        fun toLowerAscii(string: String): String {
            // Returns the same String instance when no ASCII capital exists, so already-lowercase
            // input allocates nothing. From the first capital on, XOR 0x20 flips the case bit: 'A'
            // (0x41) becomes 'a' (0x61). Letters outside A..Z, such as 'É', stay as they are, so
            // the result does not depend on the default locale.
            var index = 0
            while (index < string.length) {
                val c = string[index]
                if (c in 'A'..'Z') {
                    val chars = string.toCharArray()
                    for (i in index until chars.size) {
                        val d = chars[i]
                        if (d in 'A'..'Z') {
                            chars[i] = (d.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
                index++
            }
            return string
        }

        @JvmStatic
        fun parseUnsignedInt(string: String): UInt? {
            // Parses decimal text to UInt. It returns null for empty input, any sign other than
            // one leading +, a non-digit, or a value above 4294967295.
            Vb.c_2.Q(10)
            if (string.isEmpty()) {
                return null
            }
            var start = 0
            val firstChar = string[0]
            // Any first character below '0' is taken as a sign: + is skipped, while -, a space or
            // a lone + return null.
            if (firstChar < '0') {
                start = 1
                if (string.length == 1 || firstChar != '+') {
                    return null
                }
            }

            var parsed = 0
            // UInt.MAX_VALUE / 36, widened to the exact radix limit once passed
            var limit = 119304647

            for (offset in start until string.length) {
                val radixDigit = Character.digit(string[offset].code, 10)
                if (radixDigit < 0) {
                    return null
                }

                // The check runs before multiplying. Once parsed passes 119304647, the limit
                // widens once to 4294967295 / 10 = 429496729. Passing that widened limit means
                // parsed * 10 would leave the UInt range. For 4294967295 the last step starts from
                // exactly 429496729, which is allowed.
                if (Integer.compareUnsigned(parsed, limit) > 0) {
                    if (limit != 119304647) {
                        return null
                    }
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(parsed, limit) > 0) {
                        return null
                    }
                }

                val beforeAdding = parsed * 10
                parsed = radixDigit + beforeAdding
                // The final digit can still wrap: 429496729 * 10 + 6 is 4294967296, which wraps to
                // 0. That compares unsigned below 4294967290, so the method returns null.
                if (Integer.compareUnsigned(parsed, beforeAdding) < 0) {
                    return null
                }
            }

            return parsed.toUInt()
        }

        @JvmStatic
        fun parseUnsignedLong(string: String): ULong? {
            Vb.c_2.Q(10)
            if (string.isEmpty()) {
                return null
            }
            var start = 0
            val firstChar = string[0]
            if (firstChar < '0') {
                start = 1
                if (string.length == 1 || firstChar != '+') {
                    return null
                }
            }

            val radix = 10L
            var parsed = 0L
            // ULong.MAX_VALUE / 36, widened to the exact radix limit once passed
            var limit = 512409557603043100L

            for (offset in start until string.length) {
                val radixDigit = Character.digit(string[offset].code, 10)
                if (radixDigit < 0) {
                    return null
                }

                if (java.lang.Long.compareUnsigned(parsed, limit) > 0) {
                    if (limit != 512409557603043100L) {
                        return null
                    }
                    limit = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(parsed, limit) > 0) {
                        return null
                    }
                }

                val beforeAdding = parsed * radix
                // The digit is 0..9 here, so masking with 0xffffffffL only widens it to Long
                // without changing it.
                parsed = (radixDigit.toLong() and 0xffffffffL) + beforeAdding
                if (java.lang.Long.compareUnsigned(parsed, beforeAdding) < 0) {
                    return null
                }
            }

            return parsed.toULong()
        }

        @JvmStatic
        fun toUpperAscii(string: String): String {
            var index = 0
            while (index < string.length) {
                val c = string[index]
                if (c in 'a'..'z') {
                    val chars = string.toCharArray()
                    for (i in index until chars.size) {
                        val d = chars[i]
                        if (d in 'a'..'z') {
                            chars[i] = (d.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
                index++
            }
            return string
        }

        @JvmStatic
        fun writeJsonValue(any: Any?): Any? {
            if (any == null) {
                return JSONObject.NULL
            }

            try {
                return when (any) {
                    is JSONArray -> any
                    is JSONObject -> any
                    // Matched by equality, not by type, so only the NULL sentinel itself lands
                    // here.
                    JSONObject.NULL -> any
                    is Collection<*> -> {
                        val array = JSONArray()
                        for (item in any) {
                            array.put(writeJsonValue(item))
                        }
                        array
                    }
                    else -> {
                        // Reflection also covers primitive arrays: an IntArray of 1 and 2 becomes
                        // [1,2], with Array.get boxing each element.
                        if (any.javaClass.isArray) {
                            val array = JSONArray()
                            val length = java.lang.reflect.Array.getLength(any)
                            for (i in 0 until length) {
                                array.put(writeJsonValue(java.lang.reflect.Array.get(any, i)))
                            }
                            array
                        } else if (any is Map<*, *>) {
                            val json = JSONObject()
                            for ((key, value) in any.entries) {
                                // Keys must be Strings. A map with an Int key throws
                                // ClassCastException here, and the catch below makes the whole map
                                // null rather than skipping that one entry.
                                json.put(key as String, writeJsonValue(value))
                            }
                            json
                        } else if ((any is Boolean) || (any is Byte) || (any is Char) || (any is Double)
                            || (any is Float) || (any is Int) || (any is Long) || (any is Short)
                        ) {
                            any
                        } else if (any is String) {
                            any
                        } else if (any.javaClass.getPackage().name.startsWith("java.")) {
                            any.toString()
                        } else {
                            // Inside a collection or map, an unsupported value becomes a null
                            // element rather than failing its container.
                            null
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during conversion, including one from put or toString, yields null
                // for this level only.
                return null
            }
        }

        @JvmStatic
        fun describeThrowable(throwable: Throwable): java.util.ArrayList<String?> {
            val out = arrayListOf<String?>()
            out.add(throwable.toString())
            out.add(throwable::class.java.simpleName)
            out.add("Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable))
            return out
        }

        @JvmStatic
        fun writeValue(indexValue: La.I0_2, writer: android.support.v4.media.session.b_2) {
            when (x.s_2.n(indexValue.P())) {
                0 -> writer.Z(5L)
                1 -> {
                    writer.Z(10L)
                    writer.Z(if (indexValue.F()) 1L else 0L)
                }
                2 -> {
                    writer.Z(15L)
                    // Case 2's K() is widened to double under the same tag 15 as case 3, so an
                    // integral 1 and a double 1.0 write identical fields.
                    writer.X(indexValue.K().toDouble())
                }
                3 -> {
                    val number = indexValue.I()
                    // NaN gets its own tag 13 with no payload. Kotlin's Double == treats -0.0 and
                    // 0.0 as equal, so both take the first branch and write 0.0.
                    if (java.lang.Double.isNaN(number)) {
                        writer.Z(13L)
                    } else {
                        writer.Z(15L)
                        if (number == -0.0) {
                            writer.X(0.0)
                        } else {
                            writer.X(number)
                        }
                    }
                }
                4 -> {
                    val timestamp = indexValue.O()
                    writer.Z(20L)
                    // Two long fields: x() of the timestamp first, then w() widened from its own
                    // type.
                    writer.Z(timestamp.x())
                    writer.Z(timestamp.w().toLong())
                }
                5 -> {
                    val stringValue = indexValue.N()
                    writer.Z(25L)
                    writer.a0(stringValue)
                    writer.Z(2L)
                }
                6 -> {
                    writer.Z(30L)
                    writer.W(indexValue.G())
                    writer.Z(2L)
                }
                7 -> {
                    val reference = indexValue.M()
                    writer.Z(37L)
                    val path = ma.n.l(reference)
                    val size = path.a.size
                    // Segments before index 5 are the database prefix of the document path
                    for (segmentIndex in 5 until size) {
                        val segment = path.g(segmentIndex)
                        // Each remaining segment is written as tag 60 followed by its text.
                        writer.Z(60L)
                        writer.a0(segment)
                    }
                }
                8 -> {
                    val latlng = indexValue.J()
                    writer.Z(45L)
                    writer.X(latlng.w())
                    writer.X(latlng.x())
                }
                9 -> {
                    val array = indexValue.E()
                    writer.Z(50L)
                    // Each element is encoded by this same method, then tag 2 closes the array, so
                    // an empty array is just 50 followed by 2.
                    for (value in array.a()) {
                        writeValue(value, writer)
                    }
                    writer.Z(2L)
                }
                10 -> {
                    // A map whose __type__ entry equals ma.p_2.d is written as the single tag
                    // Int.MAX_VALUE, with none of its contents.
                    if (ma.p_2.d == indexValue.L().w()["__type__"]) {
                        writer.Z(Int.MAX_VALUE.toLong())
                        return
                    }
                    // For maps accepted by ma.p_2.j, the length of the value array is written
                    // before the array itself. A two-element vector writes 53, 15, 2, 25, the key
                    // value, and then the full array encoding.
                    if (ma.p_2.j(indexValue)) {
                        val vtypeMap = indexValue.L().w()
                        writer.Z(53L)
                        val vectorSize = (vtypeMap["value"] as La.I0_2).E().y()
                        writer.Z(15L)
                        writer.Z(vectorSize.toLong())
                        writer.Z(25L)
                        writer.a0("value")
                        writeValue(vtypeMap["value"] as La.I0_2, writer)
                        return
                    }
                    val map = indexValue.L()
                    writer.Z(55L)
                    // Entries follow map.w()'s own iteration order. Each is tag 25, the key, and
                    // then the recursively encoded value.
                    for (entry in map.w().entries) {
                        val key = entry.key as String
                        val valIndex = entry.value as La.I0_2
                        writer.Z(25L)
                        writer.a0(key)
                        writeValue(valIndex, writer)
                    }
                    writer.Z(2L)
                }
                else -> throw IllegalArgumentException("unknown index value type " + La.i_2.x(indexValue.P()))
            }
        }

        @JvmStatic
        fun getDisplayListeners(displayManager: DisplayManager): java.util.ArrayList<DisplayManager.DisplayListener?> {
            if (Build.VERSION.SDK_INT >= 28) {
                return arrayListOf<DisplayManager.DisplayListener?>()
            }

            try {
                val displayManagerClass = DisplayManager::class.java
                val mGlobalField = displayManagerClass.getDeclaredField("mGlobal")
                mGlobalField.setAccessible(true)
                val mGlobal = mGlobalField.get(displayManager)!!
                val mDisplayListenersField = mGlobal.javaClass.getDeclaredField("mDisplayListeners")
                mDisplayListenersField.setAccessible(true)
                val mDisplayListeners = mDisplayListenersField.get(mGlobal) as java.util.ArrayList<Any>
                val displayListeners = arrayListOf<DisplayManager.DisplayListener?>()

                var mListenerField: Field? = null
                for (oDisplayListener in mDisplayListeners) {
                    if (mListenerField == null) {
                        // The mListener Field is looked up once, on the first entry's class, and
                        // reused for every later entry.
                        mListenerField = oDisplayListener.javaClass.getField("mListener")
                        mListenerField.setAccessible(true)
                    }
                    val displayListener = mListenerField.get(oDisplayListener) as DisplayManager.DisplayListener?
                    displayListeners.add(displayListener)
                }
                return displayListeners
            } catch (e: NoSuchFieldException) {
                Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. $e")
                return arrayListOf<DisplayManager.DisplayListener?>()
            } catch (e: IllegalAccessException) {
                Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. $e")
                return arrayListOf<DisplayManager.DisplayListener?>()
            }
        }

        @JvmStatic
        fun lenientFormat(s: String, vararg args: Any?): String {
            val template = s
            var templateStart = 0
            var i = 0
            // The capacity guesses 16 characters per argument; StringBuilder grows if that is too
            // small.
            val builder = StringBuilder(template.length + 16 * args.size)

            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(lenientToString(args[i++]))
                templateStart = placeholderStart + 2
            }
            // Copies the template text after the last consumed placeholder, including any %s that
            // had no argument left.
            builder.append(template, templateStart, template.length)

            if (i < args.size) {
                var separator = " ["
                while (i < args.size) {
                    builder.append(separator)
                    builder.append(lenientToString(args[i++]))
                    separator = ", "
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun lenientToString(any: Any?): String {
            if (any == null) {
                return "null"
            }
            try {
                return any.toString()
            } catch (e: Exception) {
                val objectToString = any.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(any))
                val logger = Logger.getLogger("com.google.common.base.Strings")
                logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $objectToString", e)
                return "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }

        // Full-screen overlay: the animated edge glow plus the bottom-centered transcript card.
        @JvmStatic
        fun onUtteranceFinished(listener: OfflineVoiceController, theme: VoiceTheme, composer: a1.k_2, flags: Int) {
            val thinking = VoiceState.TRANSCRIBING
            val hearing = VoiceState.CAPTURING
            val composerImpl = composer as a1.H_2
            composerImpl.d0(751847858)
            // Slot bits are 4 or 2 for listener and 32 or 16 for theme, taken from composerImpl.h,
            // ORed with the caller's flags. (dirty and 0x13) == 18 holds only when both took 2 and
            // 16 and bit 0 of flags is clear. Only then, and only if E() returns true, does V()
            // run in place of the body.
            val dirty = (if (composerImpl.h(listener)) 4 else 2) or flags or (if (composerImpl.h(theme)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
            } else {
                // The three readings of listener are taken once here and shared by the layout and
                // both edge branches below.
                val drawerState = a1.q_2.m(listener.state, composerImpl, 0)
                val micEnabled = a1.q_2.m(listener.listening, composerImpl, 0)
                val rms = a1.q_2.m(listener.level, composerImpl, 0)

                // shouldShow needs the listening flag and a state of LISTENING, CAPTURING or
                // TRANSCRIBING; Unavailable or any other state leaves it false.
                val shouldShow = micEnabled.value as Boolean && (drawerState.value == VoiceState.LISTENING
                        || drawerState.value == hearing || drawerState.value == thinking)

                val fillModifier = y0.C0_2.c
                val topStart = q1.b_2.a
                // Every layout node in this class is built with the same sequence. A measure
                // policy, the key from T, the map from l() and a modifier from q1.a_2.c are
                // computed first. Then f0() runs, k or p0 runs depending on S, and four setters
                // run through a1.q_2.F. The key setter runs only when S is true or P() differs
                // from the new key.
                val columnMeasurePolicy = y0.p_2.d(topStart, false)
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val columnCompositionLocalMap = composerImpl.l()
                val columnModifier = q1.a_2.c(composerImpl, fillModifier)
                val nodeConstructor = Q1.g_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = Q1.g_2.f
                a1.q_2.F(setMeasurePolicy, composerImpl, columnMeasurePolicy)
                val setCompositionLocalMap = Q1.g_2.e
                a1.q_2.F(setCompositionLocalMap, composerImpl, columnCompositionLocalMap)
                val setCompositeKeyHash = Q1.g_2.g
                if (composerImpl.S || composerImpl.P() != compositeKey) {
                    La.i_2.o(compositeKey, composerImpl, compositeKey, setCompositeKeyHash)
                }
                val setModifier = Q1.g_2.d
                a1.q_2.F(setModifier, composerImpl, columnModifier)

                val edgePalette = theme.edgeGlow
                val noIntensity = 0.0f
                // Without a theme edgeGlow, the edge is active only while CAPTURING and uses
                // WavePalette.colors at a fixed 0.0 intensity. Flags 384 fill renderAnimatedEdge's
                // intensity slot (0x180), so that slot is not checked through the composer and the
                // constant 0 never counts as an intensity change there.
                if (edgePalette == null) {
                    composerImpl.b0(2061309569)
                    renderAnimatedEdge(drawerState.value == hearing, WavePalette.colors, 0.0f, composerImpl, 384)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(2061440203)
                    // With an edgeGlow, the edge is active while listening is on and the state is
                    // CAPTURING or TRANSCRIBING. The single palette color is doubled into a
                    // two-entry list, and intensity follows the level reading only while active.
                    val hearingOrThinking = shouldShow && (drawerState.value == hearing || drawerState.value == thinking)
                    renderAnimatedEdge(
                        hearingOrThinking,
                        Vb.c_2.u0(arrayOf(edgePalette, edgePalette)),
                        if (hearingOrThinking) (rms.value as Number).toFloat() else noIntensity,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                }

                val bottomCenter = q1.b_2.b
                val finalColumnMod = y0.d_2.D(y0.d_2.J(y0.s_2.a.a(q1.n.a, bottomCenter), y0.d_2.g), 0.0f, 8f, 0.0f, 0.0f, 13)

                val columnMeasurePolicy2 = y0.p_2.d(topStart, false)
                val compositeKey2 = java.lang.Long.hashCode(composerImpl.T)
                val columnCompositionLocalMap2 = composerImpl.l()
                val columnModifier2f = q1.a_2.c(composerImpl, finalColumnMod)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                a1.q_2.F(setMeasurePolicy, composerImpl, columnMeasurePolicy2)
                a1.q_2.F(setCompositionLocalMap, composerImpl, columnCompositionLocalMap2)
                if (composerImpl.S || composerImpl.P() != compositeKey2) {
                    La.i_2.o(compositeKey2, composerImpl, compositeKey2, setCompositeKeyHash)
                }
                a1.q_2.F(setModifier, composerImpl, columnModifier2f)

                // dirty and 0x7e keeps bits 1 to 6, carrying the listener and theme bits into
                // renderThemeProvider and dropping bit 0.
                renderThemeProvider(listener, theme, composerImpl, dirty and 0x7e)

                composerImpl.p(true)
                composerImpl.p(true)
            }
            // The stored ListenerThemeRecompose gets the caller's flags rather than the dirty
            // mask, with variant 1; renderThemeProvider stores the same class with variant 2.
            val scopeUpdate = composerImpl.t()
            if (scopeUpdate != null) {
                scopeUpdate.d = ListenerThemeRecompose(listener, theme, flags, 1)
            }
        }

        // Call bar: pulsing phone badge, call status texts, mute and hang-up buttons.
        @JvmStatic
        fun speak(
            listener: OfflineVoiceController,
            speechQueue: SpeechQueue?,
            theme: VoiceTheme,
            onHangUp: (() -> Any?)?,
            composer: a1.k_2,
            flags: Int
        ) {
            val listening = VoiceState.LISTENING
            val fontSize = theme.fontSize
            val composerImpl = composer as a1.H_2
            composerImpl.d0(1751472726)
            // Four two-bit slots: listener 2/4, speechQueue 16/32, theme 128/256 and onHangUp
            // 1024/2048. 1170 is 2 + 16 + 128 + 1024, the pattern with no reported change, so V()
            // replaces the body only then and only if E() is also true.
            val dirty = flags or (if (composerImpl.h(listener)) 4 else 2) or (if (composerImpl.h(speechQueue)) 32 else 16) or
                    (if (composerImpl.h(theme)) 256 else 128) or (if (composerImpl.h(onHangUp)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val callState = a1.q_2.m(listener.state, composerImpl, 0)
                val micEnabled = a1.q_2.m(listener.listening, composerImpl, 0)
                val audioLevel = a1.q_2.m(listener.level, composerImpl, 0)

                var speakingState: androidx.compose.runtime.State<Any?>? = null
                // The speaking reading exists only with a speechQueue. The two branches open with
                // different b0 keys and share the p(false) that follows.
                val speakingFlow = if (speechQueue != null) speechQueue.isBusy else null
                if (speakingFlow == null) {
                    composerImpl.b0(-1433403717)
                } else {
                    composerImpl.b0(-461880826)
                    speakingState = a1.q_2.m(speakingFlow, composerImpl, 0)
                }
                composerImpl.p(false)

                // Without a speech queue, the call is never reported as Speaking.
                val speakingFlag = if (speakingState != null) speakingState.value as Boolean else false

                // (dirty shr 6) and 0xe moves the theme bits down to bits 1 to 3; resolveColorPair
                // does not read them.
                val colors = resolveColorPair(theme, composerImpl, (dirty shr 6) and 0xe)
                var edgeColor = colors.first.a
                val borderColor = colors.second.a

                // Status precedence: a disabled microphone always shows Muted, then active speech,
                // then CAPTURING and TRANSCRIBING, then the Unavailable reason. After those come
                // Listening for LISTENING and Connecting… for any other state.
                val callStatusText = when {
                    !(micEnabled.value as Boolean) -> "Muted"
                    speakingFlag -> "Speaking"
                    callState.value == VoiceState.CAPTURING -> "Hearing you…"
                    callState.value == VoiceState.TRANSCRIBING -> "Thinking…"
                    callState.value is Unavailable -> (callState.value as Unavailable).why
                    else -> if (callState.value == listening) "Listening" else "Connecting…"
                }

                val topBarShape = H0.f_2.a(50)
                val modifierCompanion = q1.n.a
                val hangupModifier = y0.C0_2.l(320f, 64f, modifierCompanion)
                val background = theme.surface
                // Without a theme surface, one of two fixed ARGB values is chosen by isDarkTheme.
                val topBarBackground = s0.y_2.g(
                    hangupModifier,
                    if (background != null) background.a else x1.z_2.d(if (isDarkTheme(theme, composerImpl)) 3994819614L else 4009228279L),
                    topBarShape
                )
                val borderWidth = theme.borderWidth
                val borderColors = theme.border
                // A one-color border list is repeated so Z6.f_2.w receives two entries; a list of
                // any other size is passed as it is.
                val topBarBorder = s0.y_2.i(
                    topBarBackground,
                    borderWidth,
                    Z6.f_2.w(if (borderColors.size == 1) borderColors + borderColors else borderColors, 0.0f, 0.0f, 14),
                    topBarShape
                )
                val spacing = 12f
                val topBarPadding = y0.d_2.B(topBarBorder, spacing, 0.0f, 2)
                val centerVertically = q1.b_2.U
                val rowMeasurePolicy = y0.x0_2.a(y0.j_2.g(spacing), centerVertically, composerImpl, 54)
                val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                val rowCompositionLocalMap = composerImpl.l()
                val rowModifier = q1.a_2.c(composerImpl, topBarPadding)
                val nodeConstructor = Q1.g_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = Q1.g_2.f
                a1.q_2.F(setMeasurePolicy, composerImpl, rowMeasurePolicy)
                val setCompositionLocalMap = Q1.g_2.e
                a1.q_2.F(setCompositionLocalMap, composerImpl, rowCompositionLocalMap)
                val setCompositeKeyHash = Q1.g_2.g
                if (composerImpl.S || composerImpl.P() != compositeKey) {
                    La.i_2.o(compositeKey, composerImpl, compositeKey, setCompositeKeyHash)
                }
                val setModifier = Q1.g_2.d
                a1.q_2.F(setModifier, composerImpl, rowModifier)

                // The badge pulses with the input level only while listening
                val pulseScale = (if (callState.value == listening) (audioLevel.value as Number).toFloat() else 0.0f) * 0.3f + 1.0f
                val circleSizeDp = 40f
                val circleSize = y0.C0_2.k(modifierCompanion, circleSizeDp)
                val circleMeasurePolicy = y0.p_2.d(q1.b_2.e, false)
                val circleKey = java.lang.Long.hashCode(composerImpl.T)
                val circleCompositionLocalMap = composerImpl.l()
                val circleModifier = q1.a_2.c(composerImpl, circleSize)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                a1.q_2.F(setMeasurePolicy, composerImpl, circleMeasurePolicy)
                a1.q_2.F(setCompositionLocalMap, composerImpl, circleCompositionLocalMap)
                if (composerImpl.S || composerImpl.P() != circleKey) {
                    La.i_2.o(circleKey, composerImpl, circleKey, setCompositeKeyHash)
                }
                a1.q_2.F(setModifier, composerImpl, circleModifier)

                val circleView = y0.C0_2.k(modifierCompanion, circleSizeDp)
                // FrameLambda is rebuilt only when theme or pulseScale changes, or when P()
                // returns the empty marker a1.j_2.a. A level of 0.5 while listening gives 0.5 *
                // 0.3 + 1.0 = 1.15, and a repeat of 1.15 reuses the drawer. Leaving LISTENING
                // drops the value to 1.0 and rebuilds it.
                val pulseChanged = composerImpl.h(theme) or composerImpl.c(pulseScale)
                var pulseDrawer = composerImpl.P()
                val empty = a1.j_2.a
                if (pulseChanged || pulseDrawer == empty) {
                    pulseDrawer = FrameLambda(theme, pulseScale, 0)
                    composerImpl.m0(pulseDrawer)
                }
                s0.y_2.b(circleView, pulseDrawer as ((Any?) -> Any?), composerImpl, 6)

                // The Filled.Phone vector is built only while the static Ta.a_2.o is null and is
                // then stored there, so the path commands run once per process. The MicOff,
                // CallEnd and AllInclusive icons below follow the same pattern, each with its own
                // field.
                var phoneIcon = Ta.a_2.o
                if (phoneIcon == null) {
                    val iconBuilder = D1.e_2("Filled.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = D1.I_2.a
                    val fill = x1.T_2(x1.r_2.b)
                    val path = D1.g_2(0, false)
                    path.j(6.62f, 10.79f)
                    path.d(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f)
                    path.i(2.2f, -2.2f)
                    path.d(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f)
                    path.d(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
                    path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.n(20.0f)
                    path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.d(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f)
                    path.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.g(3.5f)
                    path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.d(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
                    path.d(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f)
                    path.i(-2.2f, 2.2f)
                    path.b()
                    D1.e_2.a(iconBuilder, path.a, fill)
                    phoneIcon = iconBuilder.b()
                    Ta.a_2.o = phoneIcon
                }
                val white = x1.r_2.e
                X0.A2_2.b(phoneIcon, null, y0.C0_2.k(modifierCompanion, 18f), white, composerImpl, 3504, 0)
                composerImpl.p(true)

                if (!(1.0f > 0.0)) {
                    z0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = y0.f0_2(true, 1.0f)
                val columnMeasurePolicy = y0.v_2.a(y0.j_2.c, q1.b_2.W, composerImpl, 0)
                val columnKey = java.lang.Long.hashCode(composerImpl.T)
                val columnCompositionLocalMap = composerImpl.l()
                val columnModifier = q1.a_2.c(composerImpl, weightModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                a1.q_2.F(setMeasurePolicy, composerImpl, columnMeasurePolicy)
                a1.q_2.F(setCompositionLocalMap, composerImpl, columnCompositionLocalMap)
                if (composerImpl.S || composerImpl.P() != columnKey) {
                    La.i_2.o(columnKey, composerImpl, columnKey, setCompositeKeyHash)
                }
                a1.q_2.F(setModifier, composerImpl, columnModifier)

                // Title and status share one column; the status uses a size 2 smaller than the
                // title and weight 400 instead of 600, both through createTextStyle.
                X0.O5.b("On call", null, edgeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    createTextStyle(theme, fontSize - 2, 600), composerImpl, 6, 0, 65530)
                X0.O5.b(callStatusText, null, borderColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    createTextStyle(theme, fontSize - 4, 400), composerImpl, 0, 3120, 55290)

                composerImpl.p(true)

                var muteModeIcon: D1.f_2?
                if (micEnabled.value as Boolean) {
                    muteModeIcon = E.d_2.r()
                } else {
                    muteModeIcon = He.h_2.c
                    if (muteModeIcon == null) {
                        val iconBuilder = D1.e_2("Filled.MicOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = D1.I_2.a
                        val fill = x1.T_2(x1.r_2.b)
                        val path = D1.g_2(0, false)
                        path.j(19.0f, 11.0f)
                        path.g(-1.7f)
                        path.d(0.0f, 0.74f, -0.16f, 1.43f, -0.43f, 2.05f)
                        path.i(1.23f, 1.23f)
                        path.d(0.56f, -0.98f, 0.9f, -2.09f, 0.9f, -3.28f)
                        path.b()
                        path.j(14.98f, 11.17f)
                        path.d(0.0f, -0.06f, 0.02f, -0.11f, 0.02f, -0.17f)
                        path.h(15.0f, 5.0f)
                        path.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.k(9.0f, 3.34f, 9.0f, 5.0f)
                        path.o(0.18f)
                        path.i(5.98f, 5.99f)
                        path.b()
                        path.j(4.27f, 3.0f)
                        path.h(3.0f, 4.27f)
                        path.i(6.01f, 6.01f)
                        path.h(9.01f, 11.0f)
                        path.d(0.0f, 1.66f, 1.33f, 3.0f, 2.99f, 3.0f)
                        path.d(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                        path.i(1.66f, 1.66f)
                        path.d(-0.71f, 0.33f, -1.5f, 0.52f, -2.31f, 0.52f)
                        path.d(-2.76f, 0.0f, -5.3f, -2.1f, -5.3f, -5.1f)
                        path.h(5.0f, 11.0f)
                        path.d(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
                        path.h(11.0f, 21.0f)
                        path.g(2.0f)
                        path.o(-3.28f)
                        path.d(0.91f, -0.13f, 1.77f, -0.45f, 2.54f, -0.9f)
                        path.h(19.73f, 21.0f)
                        path.h(21.0f, 19.73f)
                        path.h(4.27f, 3.0f)
                        path.b()
                        D1.e_2.a(iconBuilder, path.a, fill)
                        muteModeIcon = iconBuilder.b()
                        He.h_2.c = muteModeIcon
                    }
                }
                // The container takes x1.r_2.b with 0.12f when on and 0.85f when muted. It reads
                // edgeColor before the next statement swaps that color for the fixed muted icon
                // color, so these two statements must stay in this order.
                val containerColor = x1.r_2.b(if (micEnabled.value as Boolean) 0.12f else 0.85f, edgeColor)
                if (!(micEnabled.value as Boolean)) {
                    edgeColor = x1.z_2.d(4279900698L)
                }
                val muteDescription = if (micEnabled.value as Boolean) "Mute" else "Unmute"
                val listenerChanged = composerImpl.h(listener)
                var toggleMute = composerImpl.P()
                // MuteToggleAction is created again only when listener changes or the slot still
                // holds the empty marker.
                if (listenerChanged || toggleMute == empty) {
                    toggleMute = app.voice.MuteToggleAction(listener, 1)
                    composerImpl.m0(toggleMute)
                }
                // Flags 0 leave every slot of renderActionButton to be checked through the
                // composer.
                renderActionButton(muteModeIcon, containerColor, edgeColor, muteDescription, toggleMute as (() -> Any?), composerImpl, 0)

                var hangUpIcon = Vb.c_2.f
                if (hangUpIcon == null) {
                    val iconBuilder = D1.e_2("Filled.CallEnd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = D1.I_2.a
                    val fill = x1.T_2(x1.r_2.b)
                    val path = D1.g_2(0, false)
                    path.j(12.0f, 9.0f)
                    path.d(-1.6f, 0.0f, -3.15f, 0.25f, -4.6f, 0.72f)
                    path.o(3.1f)
                    path.d(0.0f, 0.39f, -0.23f, 0.74f, -0.56f, 0.9f)
                    path.d(-0.98f, 0.49f, -1.87f, 1.12f, -2.66f, 1.85f)
                    path.d(-0.18f, 0.18f, -0.43f, 0.28f, -0.7f, 0.28f)
                    path.d(-0.28f, 0.0f, -0.53f, -0.11f, -0.71f, -0.29f)
                    path.h(0.29f, 13.08f)
                    path.d(-0.18f, -0.17f, -0.29f, -0.42f, -0.29f, -0.7f)
                    path.d(0.0f, -0.28f, 0.11f, -0.53f, 0.29f, -0.71f)
                    path.c(3.34f, 8.78f, 7.46f, 7.0f, 12.0f, 7.0f)
                    path.l(8.66f, 1.78f, 11.71f, 4.67f)
                    path.d(0.18f, 0.18f, 0.29f, 0.43f, 0.29f, 0.71f)
                    path.d(0.0f, 0.28f, -0.11f, 0.53f, -0.29f, 0.71f)
                    path.i(-2.48f, 2.48f)
                    path.d(-0.18f, 0.18f, -0.43f, 0.29f, -0.71f, 0.29f)
                    path.d(-0.27f, 0.0f, -0.52f, -0.11f, -0.7f, -0.28f)
                    path.d(-0.79f, -0.74f, -1.69f, -1.36f, -2.67f, -1.85f)
                    path.d(-0.33f, -0.16f, -0.56f, -0.5f, -0.56f, -0.9f)
                    path.o(-3.1f)
                    path.c(15.15f, 9.25f, 13.6f, 9.0f, 12.0f, 9.0f)
                    path.b()
                    D1.e_2.a(iconBuilder, path.a, fill)
                    hangUpIcon = iconBuilder.b()
                    Vb.c_2.f = hangUpIcon
                }
                // ((dirty shl 3) and 0xe000) moves onHangUp's 1024/2048 bits to 8192/16384,
                // renderActionButton's slot for its click lambda, so 2048 becomes 16384. 0xd80
                // fills the label (0xc00) and content color (0x180) slots, which hold constants
                // here.
                renderActionButton(hangUpIcon, theme.danger.a, white, "End call", onHangUp, composerImpl,
                    ((dirty shl 3) and 0xe000) or 0xd80)

                composerImpl.p(true)
            }
            val scopeUpdate = composerImpl.t()
            if (scopeUpdate != null) {
                // ComposeLambda receives the caller's flags, not the computed dirty mask.
                scopeUpdate.d = ComposeLambda(listener, speechQueue, theme, onHangUp, flags)
            }
        }

        // Channel factory with default-argument handling: bit 0 defaults the capacity, bit 1 the overflow strategy.
        @JvmStatic
        fun createChannel(i: Int, defaultsMask: Int, a: kotlinx.coroutines.channels.BufferOverflow?): Yd.j_2 {
            // The mask follows Kotlin's default-argument pattern. createChannel(5, 2, DROP_LATEST)
            // ignores DROP_LATEST and builds Yd.j_2(5), and createChannel(9, 3, null) ends with
            // Yd.j_2(0).
            var capacity = i
            var onBufferOverflow = a
            if ((defaultsMask and 1) != 0) {
                capacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
            }
            return when (capacity) {
                -2 -> {
                    // -2 with SUSPEND takes its size from Yd.m_2.b; with any other strategy it
                    // becomes a Yd.v_2 of capacity 1.
                    if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                        val size = Yd.m_2.b
                        Yd.j_2(size)
                    } else {
                        Yd.v_2(1, onBufferOverflow)
                    }
                }
                -1 -> {
                    // -1 accepts only SUSPEND and then always uses DROP_OLDEST with capacity 1. A
                    // non-SUSPEND strategy throws, as the message states.
                    if (onBufferOverflow != kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    Yd.v_2(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
                }
                0 -> {
                    // 0 with a non-SUSPEND strategy is built as Yd.v_2 with capacity 1 instead of
                    // 0.
                    if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                        Yd.j_2(0)
                    } else {
                        Yd.v_2(1, onBufferOverflow)
                    }
                }
                // Int.MAX_VALUE ignores the overflow strategy entirely.
                Int.MAX_VALUE -> Yd.j_2(Int.MAX_VALUE)
                else -> {
                    // Any other value, including negatives below -2, reaches Yd.j_2 or Yd.v_2
                    // unchanged.
                    if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                        Yd.j_2(capacity)
                    } else {
                        Yd.v_2(capacity, onBufferOverflow)
                    }
                }
            }
        }

        // Shows a hint icon when there is no deadline, otherwise a ring counting down towards it.
        @JvmStatic
        fun renderCountdown(l: Long?, d: Double, theme: VoiceTheme, composer: a1.k_2, flags: Int) {
            val composerImpl = composer as a1.H_2
            composerImpl.d0(2054063892)
            // Slot bits are 2/4 for the deadline from f(l), 16/32 for the duration and 128/256 for
            // theme. The duration is compared with H(): a stored Double equal to d gives 16,
            // otherwise n0(d) runs and 32 is set, so the first call always reports a change.
            val deadlineDirty = flags or (if (composerImpl.f(l)) 4 else 2)
            val previousDuration = composerImpl.H()
            val durationDirty: Int
            if (previousDuration is Double && d == previousDuration) {
                durationDirty = 16
            } else {
                composerImpl.n0(d)
                durationDirty = 32
            }
            val dirty = deadlineDirty or durationDirty or (if (composerImpl.h(theme)) 256 else 128)
            // 146 is 2 + 16 + 128, the pattern where no parameter reported a change.
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val colors = resolveColorPair(theme, composerImpl, (dirty shr 6) and 0xe)
                val edgeColor = colors.first.a
                val borderColor = colors.second.a

                // nowMs is created once from System.currentTimeMillis() and passed to
                // TimerPollCoroutine. That effect is rebuilt whenever the deadline bit reports a
                // change and is registered through a1.q_2.g with l. The fraction below reads
                // nowMs.h(), not the clock.
                var key = composerImpl.P()
                val empty = a1.j_2.a
                if (key == empty) {
                    val currentTime = System.currentTimeMillis()
                    key = a1.k0_2(currentTime)
                    composerImpl.m0(key)
                }
                val nowMs = key as a1.b0_2
                val deadlineChanged = (dirty and 0xe) == 4
                var captureCallback = composerImpl.P()
                if (deadlineChanged || captureCallback == empty) {
                    captureCallback = TimerPollCoroutine(l, nowMs)
                    composerImpl.m0(captureCallback)
                }
                a1.q_2.g(captureCallback as Function2<*, *, *>, composerImpl, l)
                val modifierCompanion = q1.n.a

                // A null deadline shows the AllInclusive icon with the description Tap again to
                // send, stores a TimedCaptureCallback with variant 0 and returns early, so the
                // ring code is never reached.
                if (l == null) {
                    composerImpl.b0(-2076310541)
                    var allInclusiveIcon = K3.c_2.d
                    if (allInclusiveIcon == null) {
                        val iconBuilder = D1.e_2("Filled.AllInclusive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = D1.I_2.a
                        val fill = x1.T_2(x1.r_2.b)
                        val path = D1.g_2(0, false)
                        path.j(18.6f, 6.62f)
                        path.d(-1.44f, 0.0f, -2.8f, 0.56f, -3.77f, 1.53f)
                        path.h(12.0f, 10.66f)
                        path.h(10.48f, 12.0f)
                        path.g(0.01f)
                        path.h(7.8f, 14.39f)
                        path.d(-0.64f, 0.64f, -1.49f, 0.99f, -2.4f, 0.99f)
                        path.d(-1.87f, 0.0f, -3.39f, -1.51f, -3.39f, -3.38f)
                        path.k(3.53f, 8.62f, 5.4f, 8.62f)
                        path.d(0.91f, 0.0f, 1.76f, 0.35f, 2.44f, 1.03f)
                        path.i(1.13f, 1.0f)
                        path.i(1.51f, -1.34f)
                        path.h(9.22f, 8.2f)
                        path.c(8.2f, 7.18f, 6.84f, 6.62f, 5.4f, 6.62f)
                        path.c(2.42f, 6.62f, 0.0f, 9.04f, 0.0f, 12.0f)
                        path.l(2.42f, 5.38f, 5.4f, 5.38f)
                        path.d(1.44f, 0.0f, 2.8f, -0.56f, 3.77f, -1.53f)
                        path.i(2.83f, -2.5f)
                        path.i(0.01f, 0.01f)
                        path.h(13.52f, 12.0f)
                        path.g(-0.01f)
                        path.i(2.69f, -2.39f)
                        path.d(0.64f, -0.64f, 1.49f, -0.99f, 2.4f, -0.99f)
                        path.d(1.87f, 0.0f, 3.39f, 1.51f, 3.39f, 3.38f)
                        path.l(-1.52f, 3.38f, -3.39f, 3.38f)
                        path.d(-0.9f, 0.0f, -1.76f, -0.35f, -2.44f, -1.03f)
                        path.i(-1.14f, -1.01f)
                        path.i(-1.51f, 1.34f)
                        path.i(1.27f, 1.12f)
                        path.d(1.02f, 1.01f, 2.37f, 1.57f, 3.82f, 1.57f)
                        path.d(2.98f, 0.0f, 5.4f, -2.41f, 5.4f, -5.38f)
                        path.l(-2.42f, -5.37f, -5.4f, -5.37f)
                        path.b()
                        D1.e_2.a(iconBuilder, path.a, fill)
                        allInclusiveIcon = iconBuilder.b()
                        K3.c_2.d = allInclusiveIcon
                    }
                    X0.A2_2.b(allInclusiveIcon, "Tap again to send", y0.C0_2.k(modifierCompanion, 18f), borderColor, composerImpl, 432, 0)
                    composerImpl.p(false)
                    val scopeUpdate = composerImpl.t()
                    if (scopeUpdate != null) {
                        scopeUpdate.d = TimedCaptureCallback(l, d, theme, flags, 0)
                        return
                    }
                    return
                }

                composerImpl.b0(-2086436722)
                composerImpl.p(false)
                // 1 minus the seconds left divided by max(d, 0.1), then passed to d_2.g with 0.0
                // and 1.0. With the deadline 3000 ms after nowMs and d = 10, this is 1 - 3/10 =
                // 0.7. A deadline already past gives a raw value above 1, and max(d, 0.1) keeps d
                // = 0 from dividing by zero.
                val remainingPct = d_2.g(1 - (l - (nowMs as a1.k0_2).h()) / 1000.0 / Math.max(d, 0.1), 0.0, 1.0).toFloat()
                val configuredRingColor = theme.accent
                // theme.accent, when set, colors the ring; otherwise the primary content color
                // does.
                val ringColor = if (configuredRingColor != null) configuredRingColor.a else edgeColor
                val ringModifier = y0.C0_2.k(modifierCompanion, 18f)
                // RingProgressDrawer is rebuilt when either color or the fraction changes, or on
                // first use.
                val changed = composerImpl.e(edgeColor) or composerImpl.e(ringColor) or composerImpl.c(remainingPct)
                var ringDrawer = composerImpl.P()
                if (changed || ringDrawer == empty) {
                    val drawer = RingProgressDrawer(edgeColor, ringColor, remainingPct)
                    composerImpl.m0(drawer)
                    ringDrawer = drawer
                }
                s0.y_2.b(ringModifier, ringDrawer as ((Any?) -> Any?), composerImpl, 6)
            }
            val scopeUpdate = composerImpl.t()
            if (scopeUpdate != null) {
                scopeUpdate.d = TimedCaptureCallback(l, d, theme, flags, 1)
            }
        }

        @JvmStatic
        fun createDensity(context: Context): n2.e_2 {
            val fontScale = context.resources.configuration.fontScale
            val density = context.resources.displayMetrics.density
            val fontScale2: androidx.compose.ui.unit.fontscaling.FontScaleConverter = o2.b_2.a(fontScale) ?: n2.n(fontScale)
            return n2.e_2(density, fontScale, fontScale2)
        }

        @JvmStatic
        fun renderPlaceholder(state: k1.f_2, composer: a1.k_2, flags: Int) {
            val composerImpl = composer as a1.H_2
            composerImpl.d0(-1162635549)
            // When S returns true for bit 0 of flags, a1.q_2.a runs with T0.Y_2.a.a(null) and
            // state; otherwise V() runs. Either way a C0.y0_2 holding state and flags is stored
            // afterwards.
            if (composerImpl.S(flags and 1, (flags and 3) != 2)) {
                a1.q_2.a(T0.Y_2.a.a(null), state, composerImpl, 56)
            } else {
                composerImpl.V()
            }
            val scopeUpdate = composerImpl.t()
            if (scopeUpdate != null) {
                scopeUpdate.d = C0.y0_2(state, flags, 1)
            }
        }

        // Screen-edge glow that fades in while active and is drawn from the given colors.
        @JvmStatic
        fun renderAnimatedEdge(z: Boolean, list: List<*>, f: Float, composer: a1.k_2, flags: Int) {
            val composerImpl = composer as a1.H_2
            composerImpl.d0(-1097194537)
            // Slot bits are 2/4 for active from g(z), 16/32 for colors from h(list) and 128/256
            // for intensity from c(f). The intensity slot is computed only if the caller left
            // 0x180 empty; onUtteranceFinished fills it with 384.
            var dirty = (if (composerImpl.g(z)) 4 else 2) or flags or (if (composerImpl.h(list)) 32 else 16)
            if ((flags and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.c(f)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.V()
            } else {
                // The animated value targets 1.0 when active and 0.0 otherwise, under the label
                // edge; q0.e_2.y gets 180 when active and 350 when not.
                val anim = q0.h_2.b(if (z) 1.0f else 0.0f, q0.e_2.y(if (z) 180 else 350, 0, null, 6), "edge", composerImpl, 3072, 20)
                // At exactly 0.0 nothing is drawn: a callback with variant 1 is stored and the
                // method returns before the pulse state, effect and drawer below.
                if ((anim.value as Number).toFloat() == 0.0f) {
                    val scopeUpdate = composerImpl.t()
                    if (scopeUpdate != null) {
                        scopeUpdate.d = EdgeGlowRecompose(z, list, f, flags, 1)
                        return
                    }
                    return
                }
                var key = composerImpl.P()
                val animBase = a1.j_2.a
                if (key == animBase) {
                    // pulseScale starts at 0.5. The same MutableState goes to
                    // PollWhileEnabledCoroutine and to DotBurstDrawer, so a value one writes is
                    // the value the other reads.
                    key = a1.q_2.x(0.5f)
                    composerImpl.m0(key)
                }
                val pulseScale = key as MutableState<Any?>
                val activeKey: Boolean = z
                val activeChanged = (dirty and 0xe) == 4
                var pulseEffect = composerImpl.P()
                if (activeChanged || pulseEffect == animBase) {
                    pulseEffect = PollWhileEnabledCoroutine(z, pulseScale)
                    composerImpl.m0(pulseEffect)
                }
                a1.q_2.g(pulseEffect as Function2<*, *, *>, composerImpl, activeKey)
                val edgeModifier = y0.C0_2.c
                // intensityChanged is true only when the intensity slot reads 256, which cannot
                // happen with the caller's 384. DotBurstDrawer is rebuilt on a colors change, an
                // intensity change or when f(anim) reports a change.
                val intensityChanged = (dirty and 0x380) == 256
                val changed = composerImpl.h(list) or intensityChanged or composerImpl.f(anim)
                var edgeDrawer = composerImpl.P()
                if (changed || edgeDrawer == animBase) {
                    val drawer = DotBurstDrawer(f, list, anim, pulseScale, 0)
                    composerImpl.m0(drawer)
                    edgeDrawer = drawer
                }
                s0.y_2.b(edgeModifier, edgeDrawer as ((Any?) -> Any?), composerImpl, 6)
            }
            val scopeUpdate = composerImpl.t()
            if (scopeUpdate != null) {
                scopeUpdate.d = EdgeGlowRecompose(z, list, f, flags, 0)
            }
        }

        // Transcript card that slides in while hearing, thinking or showing a held note.
        @JvmStatic
        fun renderThemeProvider(listener: OfflineVoiceController, theme: VoiceTheme, composer: a1.k_2, flags: Int) {
            val composerImpl = composer as a1.H_2
            composerImpl.d0(565013538)
            // Same slot layout and skip test as onUtteranceFinished: listener 2/4, theme 16/32,
            // and 18 meaning neither reported a change.
            val dirty = (if (composerImpl.h(listener)) 4 else 2) or flags or (if (composerImpl.h(theme)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val state = a1.q_2.m(listener.state, composerImpl, 0)
                val captionText = a1.q_2.m(listener.transcript, composerImpl, 0)
                val detailText = a1.q_2.m(listener.timeout, composerImpl, 0)
                val note = a1.q_2.m(listener.note, composerImpl, 0)
                // heldNote starts null. ClearAfterDelayCoroutine is rebuilt whenever the note
                // reading changes and receives both the note and heldNote; it is registered
                // through a1.q_2.g with the current note value.
                var key = composerImpl.P()
                val animBase = a1.j_2.a
                if (key == animBase) {
                    key = a1.q_2.x(null)
                    composerImpl.m0(key)
                }
                val heldNote = key as MutableState<Any?>
                val currentNote = note.value
                val noteChanged = composerImpl.f(note)
                var holdEffect = composerImpl.P()
                if (noteChanged || holdEffect == animBase) {
                    holdEffect = ClearAfterDelayCoroutine(note, heldNote)
                    composerImpl.m0(holdEffect)
                }
                a1.q_2.g(holdEffect as Function2<*, *, *>, composerImpl, currentNote)
                // (dirty shr 3) and 0xe moves the theme bits down to bits 1 to 3 for
                // resolveColorPair, which ignores them.
                val colors = resolveColorPair(theme, composerImpl, (dirty shr 3) and 0xe)
                val primaryColor = colors.first.a
                val secondaryColor = colors.second.a
                // The card shows while CAPTURING or TRANSCRIBING, or while heldNote holds a value,
                // so a held note keeps it visible after the state moves on.
                val bannerVisible = state.value == VoiceState.CAPTURING || state.value == VoiceState.TRANSCRIBING
                        || heldNote.value != null
                // TranscriptSlideOffset(6) and (7) are stored on first use and never rebuilt,
                // since neither depends on a parameter.
                var enterOffset = composerImpl.P()
                if (enterOffset == animBase) {
                    enterOffset = app.voice.TranscriptSlideOffset(6)
                    composerImpl.m0(enterOffset)
                }
                val enterTransition = p0.T_2.j(enterOffset as ((Any?) -> Any?)).a(p0.T_2.c(null, 3))
                var exitOffset = composerImpl.P()
                if (exitOffset == animBase) {
                    exitOffset = app.voice.TranscriptSlideOffset(7)
                    composerImpl.m0(exitOffset)
                }
                // The content lambda built under key 1492615754 receives both colors, listener,
                // and the state, caption, detail and heldNote readings.
                p0.C.d(
                    bannerVisible, null, enterTransition, p0.T_2.l(exitOffset as ((Any?) -> Any?), 1).a(p0.T_2.d(null, 3)), null,
                    k1.g_2.e(1492615754, composerImpl,
                        VoiceInputVisibility(theme, secondaryColor, primaryColor, listener, state, captionText, detailText, heldNote)),
                    composerImpl, 200064, 18
                )
            }
            val scopeUpdate = composerImpl.t()
            if (scopeUpdate != null) {
                scopeUpdate.d = ListenerThemeRecompose(listener, theme, flags, 2)
            }
        }

        // Round 40dp icon button with the given container color.
        @JvmStatic
        fun renderActionButton(f: D1.f_2?, l: Long, l2: Long, label: String?, a: (() -> Any?)?, composer: a1.k_2, flags: Int) {
            val composerImpl = composer as a1.H_2
            composerImpl.d0(-131051952)
            var dirty: Int
            // Each slot is computed only when the caller left it zero: f 2/4 through f(), l 16/32
            // and l2 128/256 through e(), label 1024/2048 through f(), and a 8192/16384 through
            // h(). The skip pattern 9362 is 2 + 16 + 128 + 1024 + 8192.
            if ((flags and 6) == 0) {
                dirty = (if (composerImpl.f(f)) 4 else 2) or flags
            } else {
                dirty = flags
            }
            if ((flags and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.e(l)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(l2)) 256 else 128)
            }
            if ((flags and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(label)) 2048 else 1024)
            }
            if ((flags and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(a)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.E()) {
                composerImpl.V()
            } else {
                val size = 40f
                // (dirty shr 12) and 0xe moves the click lambda's slot from 8192/16384 down to
                // 2/4, ORed with 0x30000. The 40 by 40 container is filled with l in H0.f_2.a's
                // shape, and l2 and the label go to ActionButtonContent.
                X0.h4_2.j(
                    a, s0.y_2.g(y0.C0_2.k(q1.n.a, size), l, H0.f_2.a), false, null,
                    k1.g_2.e(-1304867757, composerImpl, ActionButtonContent(f, label, l2)),
                    composerImpl, ((dirty shr 12) and 0xe) or 0x30000, 28
                )
            }
            val scopeUpdate = composerImpl.t()
            if (scopeUpdate != null) {
                scopeUpdate.d = ForegroundRecorder(f, l, l2, label, a, flags)
            }
        }

        @JvmStatic
        suspend fun readFileOrThrow(builder: File, block: suspend () -> Any?): Any? {
            return try {
                block()
            } catch (e: IOException) {
                when (e) {
                    is h3.b_2 -> {
                        throw e
                    }
                    else -> {
                        val builderRead = when {
                            builder.exists() -> when {
                                builder.isFile -> when {
                                    builder.canRead() -> if (builder.canWrite()) {
                                        android.support.v4.media.session.b_2.h(builder, e)
                                    } else {
                                        android.support.v4.media.session.b_2.h(builder, e)
                                    }
                                    else -> if (builder.canWrite()) {
                                        android.support.v4.media.session.b_2.h(builder, e)
                                    } else {
                                        android.support.v4.media.session.b_2.h(builder, e)
                                    }
                                }
                                builder.canRead() -> if (builder.canWrite()) {
                                    android.support.v4.media.session.b_2.h(builder, e)
                                } else {
                                    android.support.v4.media.session.b_2.h(builder, e)
                                }
                                !builder.canWrite() -> android.support.v4.media.session.b_2.h(builder, e)
                                else -> android.support.v4.media.session.b_2.h(builder, e)
                            }
                            else -> android.support.v4.media.session.b_2.h(builder, e)
                        }
                        throw builderRead
                    }
                }
            }
        }

        @JvmStatic
        fun applyExifOrientation(bitmap: Bitmap?, orientation: Int): Bitmap? {
            if (bitmap == null) {
                return bitmap
            }
            return when (orientation) {
                1, 3, 6, 8 -> bitmap
                2, 4, 5, 7 -> {
                    val width = bitmap.width
                    val height = bitmap.height
                    val matrix = Matrix()
                    when (orientation) {
                        2 -> matrix.setScale(-1f, 1f, (width / 2f).toFloat(), (height / 2f).toFloat())
                        4 -> matrix.setScale(1f, -1f, (width / 2f).toFloat(), (height / 2f).toFloat())
                        5 -> matrix.setScale(1f, -1f, (width / 2f).toFloat(), (height / 2f).toFloat())
                        7 -> matrix.setScale(-1f, 1f, (width / 2f).toFloat(), (height / 2f).toFloat())
                        else -> return bitmap
                    }
                    val transposedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                    // When createBitmap returns a new object, the input is recycled, so callers
                    // must not use the bitmap they passed in afterwards.
                    if (transposedBitmap !== bitmap) {
                        bitmap.recycle()
                    }
                    transposedBitmap
                }
                else -> {
                    Log.e("ImageUtils", "Unknown EXIF orientation: $orientation")
                    bitmap
                }
            }
        }

        @JvmStatic
        fun isPointInBounds(bounds: w1.c_2, pointX: Float, pointY: Float): Boolean {
            return pointX <= bounds.c && bounds.a <= pointX && pointY <= bounds.d && bounds.b <= pointY
        }

        @JvmStatic
        fun findEmojiFontProvider(context: Context): p3.r_2? {
            val emojiProviderLoader: Z3.t_2 = if (Build.VERSION.SDK_INT >= 28) p3.b_2() else Z3.t_2()
            val packageManager = context.packageManager
            K3.c_2.i(packageManager, "Package manager required to locate emoji font provider")
            val queryIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")

            // The first provider shipped with the system image is used
            val resolveInfos = packageManager.queryIntentContentProviders(queryIntent, 0).iterator()
            var providerInfo: ProviderInfo? = null
            while (resolveInfos.hasNext()) {
                val candidate = resolveInfos.next().providerInfo ?: continue
                val applicationInfo = candidate.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = candidate
                    break
                }
            }

            val loadEmojiProvider: L2.d_2?
            if (providerInfo != null) {
                loadEmojiProvider = try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = emojiProviderLoader.A(packageManager, packageName)
                    val sigBytes = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        sigBytes.add(signature.toByteArray())
                    }
                    L2.d_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(sigBytes), null, null)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                loadEmojiProvider = null
            }
            return if (loadEmojiProvider != null) p3.r_2(p3.q_2(context, loadEmojiProvider)) else null
        }

        @JvmStatic
        fun isDarkTheme(theme: VoiceTheme, composer: a1.k_2): Boolean {
            val colorScheme = theme.brightness
            if (colorScheme == "dark") {
                val composerImpl = composer as a1.H_2
                composerImpl.b0(1074645403)
                composerImpl.p(false)
                return true
            }
            if (colorScheme == "light") {
                val composerImpl = composer as a1.H_2
                composerImpl.b0(1074665280)
                composerImpl.p(false)
                return false
            }
            val composerImpl = composer as a1.H_2
            composerImpl.b0(-1073711483)
            val systemDark = s0.y_2.u(composer)
            composerImpl.p(false)
            return systemDark
        }

        @JvmStatic
        fun hexToBytes(hexString: String): ByteArray {
            if (hexString.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }

            val newArray = ByteArray(hexString.length / 2)
            for (index in newArray.indices) {
                val high = Character.digit(hexString[index * 2], 16)
                val low = Character.digit(hexString[index * 2 + 1], 16)

                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                newArray[index] = (high * 16 + low).toByte()
            }
            return newArray
        }

        // Returns false when the flush should be retried; a 413 also halves the batch limits.
        @JvmStatic
        fun shouldRetryFlush(
            response: Lb.F_2,
            batchLimits: C6.k_2,
            eventCount: Int,
            logger: Lb.I_2,
            isRetryable: (Any?) -> Any?
        ): Boolean {
            val statusCode = response.a
            // Every status below 400 asks for a retry.
            if (statusCode < 400) {
                logger.g("Flushing failed with $statusCode, let's try again soon.")
                return false
            }
            // A 413 with more than one event and batchLimits.b above 1 shrinks both limits. With b
            // = 100, 30 events and c = 50, b becomes min(100, 30) / 2 = 15 and c becomes min(50 /
            // 2, 15) = 15, neither allowed below 1.
            if (statusCode == 413 && eventCount > 1 && batchLimits.b > 1) {
                val newBatchSize = (minOf(batchLimits.b, eventCount) / 2).coerceAtLeast(1)
                batchLimits.b = newBatchSize
                batchLimits.c = (batchLimits.c / 2).coerceAtMost(newBatchSize).coerceAtLeast(1)
                logger.g("Flushing failed with $statusCode, let's try again with a smaller batch.")
                return false
            }
            // Any other status retries when isRetryable returns true for the code, whose result
            // must be a Boolean or the cast throws. Only a false answer makes the method return
            // true.
            if (isRetryable.invoke(statusCode) as Boolean) {
                logger.g("Flushing failed with $statusCode, let's try again soon.")
                return false
            }
            return true
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (byte in bytes) {
                val value = byte.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(s1: String, s2: String): Boolean {
            val length = s1.length
            return if (s1 === s2) true else if (length == s2.length) {
                var i = 0
                while (i < length) {
                    val first = s1[i]
                    val second = s2[i]
                    if (first != second) {
                        // Offset of the lowercased letter from 'a'; anything past 'z' is not a letter
                        val letterIndex = ((first.code or 0x20) - 97).toChar()
                        // Because the offset is a Char, a code below 'a' after OR-ing wraps to a
                        // large value and fails the < 26 test. 'A' and 'a' both give 0 and match;
                        // '[' and '{' give 26 and '@' wraps to 0xFFFF, so neither counts as a
                        // letter.
                        if (letterIndex >= '\u001a' || letterIndex != ((second.code or 0x20) - 97).toChar()) {
                            return false
                        }
                    }
                    i++
                }
                true
            } else {
                false
            }
        }

        @JvmStatic
        fun getAudioManager(context: Context): AudioManager {
            val systemService = context.getSystemService("audio")
            return systemService as AudioManager
        }

        @JvmStatic
        fun resolveThemeColor(context: Context, attrRes: Int, defaultColor: Int): Int {
            val resScaleMultiplier: TypedValue = Ce.b_2.I(context, attrRes) ?: return defaultColor
            val resid = resScaleMultiplier.resourceId
            if (resid != 0) {
                return context.getColor(resid)
            }
            return resScaleMultiplier.data
        }

        @JvmStatic
        fun resolveViewColor(view: View, attrRes: Int): Int {
            val context: Context = view.context
            val context2: Context = view.context
            val typedValue: TypedValue = Ce.b_2.M(view.javaClass.canonicalName, attrRes, context2)
            val resid = typedValue.resourceId
            if (resid != 0) {
                return context.getColor(resid)
            }
            return typedValue.data
        }

        @JvmStatic
        fun getAppCheckToken(appCheckProvider: R9.b_2?): String? {
            if (appCheckProvider == null) {
                return null
            }
            try {
                val tokenResp = Tasks.await((appCheckProvider as P9.d_2).b(false), 30000L, TimeUnit.MILLISECONDS)
                val resp = tokenResp as P9.b_2
                if (resp.b != null) {
                    Log.w(
                        "StorageUtil",
                        "Error getting App Check token; using placeholder token instead. Error: ${resp.b}"
                    )
                }
                return resp.a
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            }
            return null
        }

        @JvmStatic
        fun getAuthToken(authProvider: T9.a_2?): String? {
            try {
                val token: String? = if (authProvider != null) {
                    (Tasks.await(authProvider.d(false), 30000L, TimeUnit.MILLISECONDS) as S9.p_2).a
                } else {
                    null
                }

                if (!TextUtils.isEmpty(token)) {
                    return token
                } else {
                    Log.w("StorageUtil", "no auth token for request")
                    return null
                }
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "error getting token $e")
            }
            return null
        }

        // Main-axis component of the packed size: low 32 bits when vertical, high 32 bits otherwise.
        @JvmStatic
        fun getAxisPosition(state: E0.A_2): Int {
            // Reads the orientation property e and the packed value from e(). For a packed
            // 0x0000006400000032, a vertical state yields 50 and a horizontal one yields 100.
            return if (state.e == androidx.compose.foundation.gestures.Orientation.Vertical) {
                (state.e() and 0xffffffffL).toInt()
            } else {
                (state.e() shr 32).toInt()
            }
        }
    }
}
