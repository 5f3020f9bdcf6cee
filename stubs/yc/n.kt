// Stand-in for Flutter's MessageCodec under its shrunk name (R8 yc.n): the real interface.
package yc

typealias n = io.flutter.plugin.common.MessageCodec<Any?>
