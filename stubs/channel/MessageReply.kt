// Stand-in for Flutter's BasicMessageChannel.Reply under an invented name: hands on to the Flutter stand-in's type.
package channel

typealias MessageReply = io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>
