// Stand-in for the camera_android_camerax plugin's pigeon proxy API registrar under an invented name.
package camera

import android.content.Context

/** The [context] the plugin runs in and the [instanceManager] of the objects Dart refers to. */
class ProxyRegistrar(val context: Context) {
    val instanceManager = InstanceManager()
}
