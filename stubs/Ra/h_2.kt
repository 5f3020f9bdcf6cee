// Stand-in for Flutter's MethodChannel.Result under its R8 short name (Ra.h_2).
package Ra

import io.flutter.plugin.common.MethodChannel

interface h_2 : MethodChannel.Result
