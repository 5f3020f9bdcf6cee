package com.selremex.clientapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.voice.VoiceService
import app.screenshot.AppEnv
import githubapi.GitHubApiStandIn
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.time.Duration

/**
 * The start command: launches MainActivity with the Flutter stand-in and plays the Dart side from
 * the script named by -Dscript (README, "The start"). The GitHub API stand-in serves the repository
 * -Dgithub.repo (seeded from the folder -Dgithub.seed), and -Dgithub.pat is stored as the token the
 * user would paste in Settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [NavigationModeResources::class])
class Start {

    @Test
    fun run() {
        val script = File(System.getProperty("script") ?: "examples/start.txt")
        val (owner, repo) = (System.getProperty("github.repo") ?: "example/pebbles").split('/', limit = 2)
        val github = GitHubApiStandIn(owner, repo)
        System.getProperty("github.seed")?.let { github.seed(File(it)) }
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        AppEnv.prefs().edit().putString("github_api_base_url", github.baseUrl)
            .apply { System.getProperty("github.pat")?.let { putString("github_pat", it) } }.commit()
        mediaDevice()
        var seenRequests = 0
        NavigationModeResources.optInToBackCallbacks()
        // The device's cameras, as Robolectric's camera shadows give them to CameraX.
        app.workout.ui.FormRecorderDevice.installCameras(RuntimeEnvironment.getApplication())
        // The device's media player plays any file it is given for four seconds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(4000, 0) }
        // Frames come each 16 ms of the looper clock, as on a device, so the listening pill's
        // animations do not hold the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        stack += controller
        val executor = activity.flutterEngine!!.dartExecutor
        var calendarAnswer: Any? = mapOf("ok" to true)
        executor.dartFallback = { channel, message, reply ->
            if (message is MethodCall) {
                println("<- $channel ${message.method} ${json(message.arguments)}")
            } else {
                println("<- $channel event ${json(message)}")
            }
            // Dart takes the calendar's user actions: {ok: true} unless `answer` set another reply.
            reply.reply(if (channel == "atg/native_calendar" && (message as? MethodCall)?.method == "action") listOf(calendarAnswer) else null)
        }
        for (raw in script.readLines()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val parts = line.split(Regex("\\s+"), limit = 3)
            when (parts[0]) {
                "wait" -> runFor(parts[1].toLong())
                "listen" -> send(executor.dartSide, parts[1], MethodCall("listen", null))
                "screenshot" -> {
                    runFor(0)
                    val view = top.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // The activity's window, then the dialogs and sheets opened over it, smaller ones centred.
                    roots().let { it.drop(it.indexOf(view).coerceAtLeast(0)) }.forEach { root ->
                        canvas.save()
                        canvas.translate((bitmap.width - root.width) / 2f, (bitmap.height - root.height) / 2f)
                        root.draw(canvas)
                        canvas.restore()
                    }
                    File(parts[1]).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("saved ${parts[1]}")
                }
                "tap" -> println(if (tap(line.substringAfter(' '))) "tapped" else "nothing shows \"${line.substringAfter(' ')}\"")
                "type" -> println(if (type(line.substringAfter(' '))) "typed" else "no text field")
                "drag" -> println(if (drag(line.substringAfter(' '))) "dragged" else "nothing shows \"${line.substringAfter(' ')}\"")
                "hold" -> println(if (hold(line.substringAfter(' '))) "held" else "nothing shows \"${line.substringAfter(' ')}\"")
                // A tap at a point of the topmost window (its pixels, as the screenshot shows them), for what shows no text.
                "click" -> roots().lastOrNull()?.let { root ->
                    val down = SystemClock.uptimeMillis()
                    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(down, down, it, parts[1].toFloat(), parts[2].toFloat(), 0)) }
                    println("clicked")
                }
                "clipboard" -> RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)?.primaryClip
                    ?.getItemAt(0)?.text?.toString()?.let { println("clipboard holds ${it.lines().size} lines, the last \"${it.lines().last()}\"") } ?: println("clipboard empty")
                "grant", "deny" -> answerPermission(parts[1].let { if ('.' in it) it else "android.permission.$it" }, parts[0] == "grant")
                "pick" -> pick(File(line.substringAfter(' ')))
                // The camera's part of a form recording: the take of <ms> finalizes as the device would deliver it.
                "record" -> app.workout.ui.FormRecorderDevice.let { device ->
                    val recorder = roots().reversed().firstNotNullOfOrNull { device.recorderIn(it) }
                    println(if (recorder == null) "no recorder" else "recorded ${device.finishRecording(recorder, parts.getOrNull(1)?.toLong() ?: 4_000L).name}")
                }
                // The microphone's part of a voice note: the running take's file holds the audio.
                "speak" -> app.audio.MicDevice.let { mic ->
                    val recorder = roots().reversed().firstNotNullOfOrNull { mic.recorderIn(it) }
                    println(if (recorder == null) "no recorder" else "spoke ${mic.speak(recorder)?.name ?: "(not recording)"}")
                }
                // Sends without waiting: the reply prints when it comes (a call the user answers).
                "async" -> line.split(Regex("\\s+"), limit = 4).let { p ->
                    executor.dartSide.send(p[1], MethodCall(p[2], p.getOrNull(3)?.let { value(JSONArray("[$it]").get(0)) })) { envelope ->
                        MethodChannel.decodeEnvelope(envelope, object : MethodChannel.Result {
                            override fun success(result: Any?) = println("reply ${p[2]} success ${json(result)}")
                            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                                println("reply ${p[2]} error $errorCode ${errorMessage ?: ""}")
                            override fun notImplemented() = println("reply ${p[2]} notImplemented")
                        })
                    }
                }
                "back" -> roots().lastOrNull()?.let { root ->
                    // The back callback on top of the window gets the gesture (an animation callback
                    // sees it start and move first); with none, Back is pressed as a key.
                    val callback = root.viewRootImpl?.onBackInvokedDispatcher?.topCallback
                    if (callback is OnBackAnimationCallback) {
                        callback.onBackStarted(BackEvent(4f, root.height / 2f, 0f, BackEvent.EDGE_LEFT))
                        callback.onBackProgressed(BackEvent(root.width / 3f, root.height / 2f, 0.5f, BackEvent.EDGE_LEFT))
                    }
                    if (callback != null) {
                        callback.onBackInvoked()
                    } else {
                        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                    }
                }
                "navigation" -> NavigationModeResources.mode =
                    if (parts[1] == "gesture") NavigationModeResources.GESTURE else NavigationModeResources.THREE_BUTTON
                "hear" -> hear(line.substringAfter(' '))
                "answer" -> calendarAnswer = value(JSONArray("[${line.substringAfter(' ')}]").get(0))
                else -> send(executor.dartSide, parts[0], MethodCall(parts[1], parts.getOrNull(2)?.let { value(JSONArray("[$it]").get(0)) }))
            }
            follow()
            voiceDevices()
            github.requests.toList().drop(seenRequests).forEach { println("github $it") }
            seenRequests = github.requests.size
        }
        stack.reversed().forEach { it.pause().stop().destroy() }
        github.close()
    }

    /**
     * The device's media hardware as the shadows play it: a hardware AVC encoder and decoder that
     * pass buffers through, and the extractor and retriever reading examples/sample.mp4 as one
     * 160x120 AVC frame tagged 90 degrees.
     */
    private fun mediaDevice() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel51 }))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device.avc.encoder")
            .setIsEncoder(true).setIsHardwareAccelerated(true).setCapabilities(capabilities).build())
        val passThrough = ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output -> output.put(input) }
        listOf("c2.device.avc.encoder", MediaFormat.MIMETYPE_VIDEO_AVC).forEach { ShadowMediaCodec.addEncoder(it, passThrough) }
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, passThrough)
        val sample = "examples/sample.mp4"
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(sample), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 160, 120),
            ByteArray(160 * 120 * 3 / 2) { (it % 160).toByte() })
        mapOf(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "160", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "120",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "90", MediaMetadataRetriever.METADATA_KEY_MIMETYPE to "video/mp4",
        ).forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(sample, key, value) }
    }

    /** Delivers [text] as the running speech recognizer's result, as if it had been heard. */
    private fun hear(text: String) {
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        if (recognizer == null || shadowOf(recognizer).isDestroyed) return println("no recognizer is listening")
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
        })
        runFor(20)
    }

    private var ttsSeen: TextToSpeech? = null
    private var spokenSeen = 0
    private var voiceService: org.robolectric.android.controller.ServiceController<VoiceService>? = null

    /**
     * Plays the device side of the voice plugin: a new text-to-speech engine reports that it started,
     * the lines it is given are printed, and the microphone service the app starts or stops is run.
     */
    private fun voiceDevices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { it !== ttsSeen }?.let { tts ->
            ttsSeen = tts
            spokenSeen = 0
            shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
            runFor(0)
        }
        ttsSeen?.let { tts -> shadowOf(tts).spokenTextList.drop(spokenSeen).forEach { println("tts speaks \"$it\"") } }
        spokenSeen = ttsSeen?.let { shadowOf(it).spokenTextList.size } ?: 0
        while (true) {
            val started = app.nextStartedService ?: break
            if (started.component?.className != VoiceService::class.java.name) continue
            voiceService = Robolectric.buildService(VoiceService::class.java, started).create().startCommand(0, 1)
            val notification = shadowOf(voiceService!!.get()).lastForegroundNotification
            println("service VoiceService in the foreground: ${notification?.extras?.getString("android.title")}")
        }
        while (true) {
            val stopped = app.nextStoppedService ?: break
            if (stopped.component?.className != VoiceService::class.java.name) continue
            voiceService?.destroy()?.let { println("service VoiceService stopped") }
            voiceService = null
        }
    }

    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top: Activity get() = stack.last().get()
    private val answered = HashSet<Int>()

    /** Opens the app's activities that the last step started, and closes those that finished. */
    @Suppress("UNCHECKED_CAST")
    private fun follow() {
        // Two frames (16 ms each), so what the step changed is drawn before the next step.
        runFor(32)
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val cls = next.component?.takeIf { it.packageName == app.packageName }?.let { runCatching { Class.forName(it.className) }.getOrNull() }
            // Others (pickers, settings) are answered by `pick` or left as the user would leave them.
            if (cls == null || !Activity::class.java.isAssignableFrom(cls)) { println("started ${next.action ?: next.component}"); continue }
            println("opened ${cls.simpleName}")
            stack += Robolectric.buildActivity(cls as Class<Activity>, next).setup()
            runFor(0)
        }
        while (stack.size > 1 && top.isFinishing) {
            println("closed ${top.javaClass.simpleName}")
            stack.removeAt(stack.size - 1).pause().stop().destroy()
        }
    }

    /** The windows on screen, bottom first (activities, dialogs, sheets, popups). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<View>).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    /** Every view under [view], itself first. */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** Compose nodes of the topmost window that has any, merged as a screen reader sees them. */
    private fun nodes(): List<SemanticsNode> = roots().reversed().asSequence()
        .map { root -> views(root).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList() }
        .firstOrNull { it.isNotEmpty() } ?: emptyList()

    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text

    /** Clicks the node or view that shows [text] (text or content description), or its clickable parent. */
    private fun tap(text: String): Boolean {
        var node = nodes().firstOrNull { it.shows(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: nodes().firstOrNull { it.shows(text) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
        var view = roots().reversed().asSequence().flatMap { views(it) }.firstOrNull {
            (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text
        }
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.performClick() == true
    }

    /** Long-presses the node that shows [text] (or its long-clickable parent). */
    private fun hold(text: String): Boolean {
        var node = nodes().firstOrNull { it.shows(text) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnLongClick) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsActions.OnLongClick)?.action?.invoke() == true
    }

    /**
     * Long-presses what shows the text before ` -> ` and drags it, in four moves, to the middle of what
     * shows the text after it, then lets go.
     */
    private fun drag(texts: String): Boolean {
        val (from, to) = texts.split(" -> ", limit = 2).let { parts -> parts[0] to parts.getOrElse(1) { parts[0] } }
        val owner = roots().reversed().asSequence().flatMap { views(it) }.filterIsInstance<RootForTest>()
            .firstOrNull { root -> root.semanticsOwner.getAllSemanticsNodes(true).any { it.shows(from) } } ?: return false
        val nodes = owner.semanticsOwner.getAllSemanticsNodes(true)
        fun center(text: String) = (nodes.firstOrNull { it.shows(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: nodes.firstOrNull { it.shows(text) })?.boundsInRoot?.center
        val start = center(from) ?: return false
        val end = center(to) ?: return false
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            (owner as View).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, start.x, start.y)
        // Held past the long-press timeout, which runs on the real clock.
        runFor(800)
        for (step in 1..4) {
            touch(MotionEvent.ACTION_MOVE, start.x + (end.x - start.x) * step / 4, start.y + (end.y - start.y) * step / 4)
            runFor(16)
        }
        touch(MotionEvent.ACTION_UP, end.x, end.y)
        return true
    }

    /** Types [text] at the end of the focused text field (or the only one there is). */
    private fun type(text: String): Boolean {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.singleOrNull()
        if (field != null) {
            val current = field.config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
            return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(current + text)) == true
        }
        val edit = roots().reversed().asSequence().flatMap { views(it) }.filterIsInstance<EditText>().firstOrNull { it.isFocused } ?: return false
        edit.append(text)
        return true
    }

    /** Sets [permission] as the user's answer and answers the activity's pending request for it. */
    private fun answerPermission(permission: String, granted: Boolean) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (granted) app.grantPermissions(permission) else app.denyPermissions(permission)
        val request = shadowOf(top).lastRequestedPermission ?: return
        if (permission !in request.requestedPermissions || !answered.add(System.identityHashCode(request))) return
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the framework does once the user answers, the activity may ask again.
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(top, false)
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        println("answered ${request.requestedPermissions.joinToString()} ${if (granted) "granted" else "denied"}")
    }

    /** Answers the activity started for a result (a picker) with [file]'s content URI. */
    private fun pick(file: File) {
        val started = shadowOf(top).nextStartedActivityForResult ?: return println("no picker open")
        val uri = Uri.parse("content://start.pick/${file.name}")
        shadowOf(top.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(top).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        println("picked $uri")
    }

    /** Sends [call] from the Dart side and prints the reply once it comes, letting the looper run. */
    private fun send(dart: BinaryMessenger, channel: String, call: MethodCall) {
        var reply: String? = null
        dart.send(channel, call) { envelope ->
            MethodChannel.decodeEnvelope(envelope, object : MethodChannel.Result {
                override fun success(result: Any?) { reply = "success ${json(result)}" }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    reply = "error $errorCode ${errorMessage ?: ""}"
                }
                override fun notImplemented() { reply = "notImplemented" }
            })
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (reply == null && System.currentTimeMillis() < deadline) runFor(10)
        println(reply ?: "no reply")
    }

    private fun runFor(ms: Long) {
        var left = ms
        do {
            val step = minOf(left, 10)
            if (step > 0) Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        } while (left > 0)
    }

    private fun value(v: Any?): Any? = when (v) {
        JSONObject.NULL -> null
        is JSONObject -> v.keys().asSequence().associateWith { value(v.get(it)) }
        is JSONArray -> (0 until v.length()).map { value(v.get(it)) }
        else -> v
    }

    private fun json(v: Any?): String = when (v) {
        null -> "null"
        is ByteArray -> "<${v.size} bytes>"
        else -> JSONObject.wrap(v).let { if (it is String) JSONObject.quote(it) else it.toString() }
    }
}
