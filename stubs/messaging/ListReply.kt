// Stand-in for Flutter's BasicMessageChannel.Reply as pigeon's handlers use it, under an invented name.
package messaging

typealias ListReply = io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>
