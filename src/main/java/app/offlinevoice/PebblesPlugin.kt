/*
 * Bridges a Flutter engine to native Pebbles features. Attaching to the engine registers the
 * "pebbles_flutter" channel and creates the voice plugin, and detaching tears both down. Activity
 * callbacks keep the host activity, the permission listener and the voice plugin's overlay in
 * step, and config-change callbacks reuse the normal attach and detach paths. Method calls read or
 * write the shared PebblesRegistry, and every repository-backed call answers NOT_CONFIGURED until
 * configure has succeeded.
 */
package app.offlinevoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.outbox.PebblesConfig
import app.registry.PebblesRegistry
import app.screenshot.AppEnv
import com.pebbles.flutter.PebblesPanelActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Flutter plugin behind the `pebbles_flutter` method channel. It configures
 * Pebbles from the Dart-side `configure` map, opens [PebblesPanelActivity]
 * and answers queries about the configured repository. It also mounts the
 * offline voice plugin on the same engine.
 */
class PebblesPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {

    /**
     * Set only in onAttachedToEngine, so onMethodCall and onDetachedFromEngine rely on the engine
     * being attached first.
     */
    private lateinit var channel: MethodChannel
    private lateinit var appContext: Context
    /**
     * Null while no activity is bound; openPanel then starts the panel from appContext instead.
     */
    private var activity: Activity? = null
    private var activityBinding: ActivityPluginBinding? = null

    /** Owns the voice platform channels, engine services, and UI. */
    private var voicePlugin: OfflineVoicePlugin? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        appContext = binding.applicationContext
        // Only fills AppEnv.appContext when it is still unset, so an existing value is never
        // replaced.
        if (AppEnv.appContext == null) AppEnv.appContext = appContext.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "pebbles_flutter")
        channel.setMethodCallHandler(this)

        // Mount the voice assistant over this engine.
        voicePlugin = OfflineVoicePlugin(appContext, binding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // Channel handlers are unhooked before the toolbar, overlay and speech are stopped, so no
        // new call can reach a half-stopped plugin; cancelling the scope's Job then ends its
        // coroutines.
        voicePlugin?.let { voice ->
            voice.methodChannel.setMethodCallHandler(null)
            voice.eventChannel.setStreamHandler(null)
            voice.toolbar?.stop()
            voice.overlay?.dismiss()
            voice.speaker?.stop()
            voice.speaker?.tts?.shutdown()
            // cancel the voice plugin's coroutines
            (voice.scope.coroutineContext[Job] as? Job)?.cancel()
        }
        // With the reference cleared, later activity callbacks skip all voice handling.
        voicePlugin = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The cast requires the host to be a FragmentActivity; any other activity type makes it
        // throw.
        activity = binding.activity as FragmentActivity?
        activityBinding = binding
        // Without a voice plugin, only the activity and binding are recorded.
        val voice = voicePlugin ?: return
        // Permission results reach the voice plugin through the activity binding.
        binding.addRequestPermissionsResultListener(voice)
        if (activity == null) {
            // No host activity left for the overlay to anchor to, so tear it down.
            voice.overlay?.dismiss()
            voice.overlay = null
        }
        // Keep the voice plugin's activity in step with this binding.
        voice.activity = activity
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Reuses the full attach path, so the permission listener and the voice activity are set
        // again on the new binding.
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Pairs with the reattach path: the listener is removed here before the next binding adds
        // it again.
        onDetachedFromActivity()
    }

    override fun onDetachedFromActivity() {
        val voice = voicePlugin
        if (voice != null) {
            // unhook the permission listener and drop the overlay anchored to
            // the activity we are losing
            activityBinding?.removeRequestPermissionsResultListener(voice)
            voice.overlay?.dismiss()
            voice.overlay = null
            voice.activity = null
        }
        activityBinding = null
        activity = null
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "getPlatformVersion" ->
                result.success("Android ${Build.VERSION.RELEASE}")

            "configure" -> {
                // Null or non-map arguments fail with INVALID_ARGS without touching the registry.
                val config = call.arguments as? Map<*, *>
                if (config == null) {
                    result.error("INVALID_ARGS", "Expected config map", null)
                    return
                }
                try {
                    PebblesRegistry.configure(buildConfig(config))
                    result.success(true)
                } catch (e: Exception) {
                    // The error text falls back to toString() when the exception has no message.
                    result.error("CONFIGURE_FAILED", e.message ?: e.toString(), null)
                }
            }

            // Both open the panel in new-pebble mode.
            "showAddAudioUI", "showNewPebbleUI" -> openPanel("newPebble", result)
            "showNativeUI" -> openPanel("panel", result)

            "isPATConfigured" -> {
                val config = PebblesRegistry.repository
                if (config == null) {
                    result.error("NOT_CONFIGURED", "Call configure first", null)
                    return
                }
                result.success(config.hasGithubToken())
            }

            "getPendingCount" -> {
                val config = PebblesRegistry.repository
                if (config == null) {
                    result.error("NOT_CONFIGURED", "Call configure first", null)
                    return
                }
                // Returns the flow's current value at once without waiting for updates.
                result.success(config.pendingCountFlow.value)
            }

            "loadPebbles" -> {
                val config = PebblesRegistry.repository
                if (config == null) {
                    result.error("NOT_CONFIGURED", "Call configure first", null)
                    return
                }
                // Both loads run independently on the repository's scope, and success is sent
                // before either finishes, so true only means they were started.
                config.scope.launch { config.loadAttachments(emptyList()) }
                config.scope.launch { config.refreshAll() }
                result.success(true)
            }

            else -> result.error(
                "UNSUPPORTED_ON_ANDROID",
                "pebbles_flutter: '${call.method}' is not available on Android.",
                null,
            )
        }
    }

    /**
     * Open [PebblesPanelActivity] in the given mode. With a live host
     * [activity] it is started from there; otherwise it is started from the
     * application context with Intent.FLAG_ACTIVITY_NEW_TASK set, since the
     * application Context has no activity task.
     */
    private fun openPanel(mode: String, result: Result) {
        val config = PebblesRegistry.repository
        if (config == null) {
            result.error(
                "NOT_CONFIGURED",
                "Pebbles is not configured yet — configure failed or has not run.",
                null,
            )
            return
        }

        // Copying the activity to a local keeps the null check and the start call on the same
        // value.
        val host = activity
        val ctx: Context = host ?: appContext
        val intent = Intent(ctx, PebblesPanelActivity::class.java)
            .putExtra("pebbles.mode", mode)
        // The flag is added only on the application-context path.
        if (host == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            if (host != null) host.startActivity(intent) else appContext.startActivity(intent)
            result.success(true)
        } catch (e: Exception) {
            result.error("OPEN_FAILED", "Couldn't open Pebbles: ${e.message ?: e}", null)
        }
    }

    companion object {
        /**
         * Missing, non-string or empty entries take their defaults. For example, {"githubBranch":
         * "", "iconMapping": {"a": "b", "c": 1}} gives branch "main" and icon mapping {"a": "b"},
         * with every other field at its default.
         */
        private fun buildConfig(config: Map<*, *>): PebblesConfig = PebblesConfig(
            stringOrDefault("githubRepo", "", config),
            stringOrDefault("githubBranch", "main", config),
            stringOrDefault("patKey", "github_pat", config),
            stringOrDefault("pebblesPath", "pebbles", config),
            stringOrDefault("currentCommitHash", "unknown", config),
            stringOrDefault("currentCommitMessage", "unknown", config),
            stringOrDefault("commitCount", "0", config),
            (config["iconMapping"] as? Map<*, *>)?.entries
                ?.mapNotNull { (k, v) ->
                    val key = k as? String ?: return@mapNotNull null
                    // Entries whose key or value is not a String are dropped rather than failing
                    // the configure call.
                    val value = v as? String ?: return@mapNotNull null
                    key to value
                }?.toMap() ?: emptyMap(),
            stringOrDefault("defaultIcon", "flask", config),
        )

        /**
         * Only a non-empty String is kept. For example, commitCount passed as the integer 5 is not
         * a String, so it becomes "0".
         */
        private fun stringOrDefault(
            key: String,
            default: String,
            config: Map<*, *>,
        ): String = (config[key] as? String)?.takeIf { it.isNotEmpty() } ?: default
    }
}
