// Stand-in for Flutter's MethodChannel.MethodCallHandler under an invented name: hands on to the Flutter stand-in's type.
package channel

typealias CallHandler = io.flutter.plugin.common.MethodChannel.MethodCallHandler
