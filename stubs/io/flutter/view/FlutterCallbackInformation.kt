// Stand-in for Flutter's FlutterCallbackInformation (io.flutter.view): where a Dart callback lives.
package io.flutter.view

class FlutterCallbackInformation(
    @JvmField val callbackName: String,
    @JvmField val callbackClassName: String,
    @JvmField val callbackLibraryPath: String,
)
