// Stand-in for Flutter's BasicMessageChannel.MessageHandler under an invented name: hands on to the Flutter stand-in's type.
package channel

typealias MessageHandler = io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?>
