// Stand-in for Flutter's MethodCall under an invented name: hands on to the Flutter stand-in's type.
package channel

typealias ChannelCall = io.flutter.plugin.common.MethodCall
