// Stand-in for Flutter's FlutterCallbackInformation (io.flutter.view): where a Dart callback lives.
package io.flutter.view

class FlutterCallbackInformation(
    @JvmField val callbackName: String,
    @JvmField val callbackClassName: String,
    @JvmField val callbackLibraryPath: String,
) {
    companion object {
        private val callbacks = java.util.concurrent.ConcurrentHashMap<Long, FlutterCallbackInformation>()

        /** The callback the Dart side registered under [handle] (PluginUtilities.getCallbackHandle), or null. */
        @JvmStatic
        fun lookupCallbackInformation(handle: Long): FlutterCallbackInformation? = callbacks[handle]

        /** What the Dart side's PluginUtilities.getCallbackHandle records. */
        @JvmStatic
        fun register(handle: Long, info: FlutterCallbackInformation) {
            callbacks[handle] = info
        }
    }
}
