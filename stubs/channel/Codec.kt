// Stand-in for Flutter's MessageCodec under an invented name: hands on to the Flutter stand-in's type.
package channel

typealias Codec = io.flutter.plugin.common.MessageCodec<Any?>
