// Stand-in for Flutter's BinaryMessenger under its shrunk name (R8 yc.f_2): the real interface.
package yc

typealias f_2 = io.flutter.plugin.common.BinaryMessenger
