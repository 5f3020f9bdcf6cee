// Stand-in for the system-UI visibility listener of Flutter's PlatformPlugin (R8 short name
// io.flutter.plugin.platform.d_2): its plugin `b`, whose platform channel is `d`.
package io.flutter.plugin.platform

class d_2(@JvmField val b: Plugin) {
    class Plugin(@JvmField val d: Any?)
}
