// Stand-in for Flutter's MethodChannel.Result under its R8 short name (yc.h_2).
package yc

import io.flutter.plugin.common.MethodChannel

interface h_2 : MethodChannel.Result
