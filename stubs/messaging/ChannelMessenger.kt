// Stand-in name for Flutter's BinaryMessenger as pigeon code names it.
package messaging

typealias ChannelMessenger = io.flutter.plugin.common.BinaryMessenger
