// Stand-in for Flutter's MethodChannel.Result under an invented name.
package replies

typealias ReplyResult = io.flutter.plugin.common.MethodChannel.Result
