// Stand-in for the camera_android_camerax plugin's pigeon proxy APIs under an invented name.
package camera

/** The proxy APIs that create objects for Dart through [registrar]. */
class ProxyApis(val registrar: ProxyRegistrar) {
    companion object {
        /** The capture request options Dart sent, keyed by capture request key. */
        fun toCaptureOptions(options: Map<*, *>): Map<Any?, Any?> = LinkedHashMap(options)
    }
}
