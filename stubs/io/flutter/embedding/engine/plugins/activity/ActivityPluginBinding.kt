// Stand-in for Flutter's ActivityPluginBinding (io.flutter.embedding.engine.plugins.activity): the
// host activity and the permission-result listeners it forwards to.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity
import io.flutter.plugin.common.PluginRegistry
import java.util.concurrent.CopyOnWriteArrayList

class ActivityPluginBinding(val activity: Activity) {
    private val permissionListeners = CopyOnWriteArrayList<PluginRegistry.RequestPermissionsResultListener>()

    fun addRequestPermissionsResultListener(listener: PluginRegistry.RequestPermissionsResultListener) {
        permissionListeners.add(listener)
    }

    fun removeRequestPermissionsResultListener(listener: PluginRegistry.RequestPermissionsResultListener) {
        permissionListeners.remove(listener)
    }

    /** True when a listener took the result. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean =
        permissionListeners.fold(false) { handled, listener ->
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled
        }
}
