// Stand-in for the camera_android_camerax plugin's image Analyzer proxy under an invented name.
package camera

/** An image analyzer made for Dart; its calls go through [api]. */
class AnalyzerBridge(val api: ProxyApis)
