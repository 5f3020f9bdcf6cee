// Stand-in for the camera_android_camerax plugin's Observer proxy under an invented name.
package camera

/** An observer made for Dart; its calls go through [api]. */
class ObserverBridge(val api: ProxyApis)
