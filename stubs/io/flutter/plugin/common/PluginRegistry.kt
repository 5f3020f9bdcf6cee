// Stand-in for Flutter's PluginRegistry listener types (io.flutter.plugin.common).
package io.flutter.plugin.common

interface PluginRegistry {
    fun interface RequestPermissionsResultListener {
        fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
        ): Boolean
    }
}
