// Stand-in for the camera_android_camerax plugin's pigeon error (FlutterError) under an invented name.
package camera

/** An error that travels to Dart as [code], [message] and [details]. */
class ChannelError(val code: String, override val message: String?, val details: Any?) : Throwable(message)
