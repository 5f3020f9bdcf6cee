// Stand-in for Flutter's FlutterJNI.Factory under an invented name.
package factories

class JniFactory
