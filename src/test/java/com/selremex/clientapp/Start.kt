package com.selremex.clientapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer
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
        var seenRequests = 0
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val executor = activity.flutterEngine!!.dartExecutor
        executor.dartFallback = { channel, message, reply ->
            if (message is MethodCall) {
                println("<- $channel ${message.method} ${json(message.arguments)}")
            } else {
                println("<- $channel event ${json(message)}")
            }
            reply.reply(null)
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
                    val view = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    File(parts[1]).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("saved ${parts[1]}")
                }
                "hear" -> hear(line.substringAfter(' '))
                else -> send(executor.dartSide, parts[0], MethodCall(parts[1], parts.getOrNull(2)?.let { value(JSONArray("[$it]").get(0)) }))
            }
            voiceDevices()
            github.requests.toList().drop(seenRequests).forEach { println("github $it") }
            seenRequests = github.requests.size
        }
        controller.pause().stop().destroy()
        github.close()
    }

    /** Delivers [text] as the running speech recognizer's result, as if it had been heard. */
    private fun hear(text: String) {
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        if (recognizer == null || shadowOf(recognizer).isDestroyed) return println("no recognizer is listening")
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
        })
        runFor(0)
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
