// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine): the messenger and the
// plugins attached to it and to the host activity.
package io.flutter.embedding.engine

import android.app.Activity
import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val plugins = Plugins(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor.binaryMessenger))

    class Plugins(private val binding: FlutterPlugin.FlutterPluginBinding) {
        private val plugins = LinkedHashMap<Class<*>, FlutterPlugin>()
        var activityBinding: ActivityPluginBinding? = null
            private set

        fun add(plugin: FlutterPlugin) {
            if (plugins.containsKey(plugin.javaClass)) return
            plugins[plugin.javaClass] = plugin
            plugin.onAttachedToEngine(binding)
            activityBinding?.let { (plugin as? ActivityAware)?.onAttachedToActivity(it) }
        }

        fun has(pluginClass: Class<out FlutterPlugin>) = plugins.containsKey(pluginClass)

        fun get(pluginClass: Class<out FlutterPlugin>): FlutterPlugin? = plugins[pluginClass]

        // Unlike Flutter, an activity that is already attached is not detached first; the binding
        // is just replaced.
        fun attachToActivity(activity: Activity) {
            val binding = ActivityPluginBinding(activity).also { activityBinding = it }
            plugins.values.filterIsInstance<ActivityAware>().forEach { it.onAttachedToActivity(binding) }
        }

        fun detachFromActivity() {
            if (activityBinding == null) return
            plugins.values.filterIsInstance<ActivityAware>().forEach { it.onDetachedFromActivity() }
            activityBinding = null
        }

        fun removeAll() {
            detachFromActivity()
            plugins.values.forEach { it.onDetachedFromEngine(binding) }
            plugins.clear()
        }
    }

    /**
     * Only plugins are detached and removed; Flutter's destroy also shuts down the Dart executor
     * and the native engine.
     */
    fun destroy() = plugins.removeAll()
}
