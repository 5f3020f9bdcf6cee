// Stand-in for Flutter's PlatformChannel (R8 short name n5.b_2): its method channel `b`.
package n5

class b_2(@JvmField val b: Any?)
