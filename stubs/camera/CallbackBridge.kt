// Stand-in for the camera_android_camerax plugin's capture-callback proxy under an invented name.
package camera

/** A capture callback made for Dart; its calls go through [api]. */
class CallbackBridge(val api: ControlProxyApi)
