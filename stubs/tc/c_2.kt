// Stand-in for Flutter's loader under a shrunk name (R8 tc.c_2): f its FlutterJNI.
package tc

class c_2(@JvmField val f: io.flutter.embedding.engine.FlutterJNI)
