// Stand-in for Flutter's MethodChannel.Result under an invented name: hands on to the Flutter stand-in's type.
package channel

typealias CallResult = io.flutter.plugin.common.MethodChannel.Result
