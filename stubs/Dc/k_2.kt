// Stand-in for the camera_android_camerax pigeon API of DeviceOrientationManager (plugin code under an
// invented name): `a` is its registrar, whose `a()` gives the codec; the manager keeps whether it is
// listening for orientation changes and the instances made by the default constructor.
package Dc

class k_2 {
    class Registrar {
        fun a(): io.flutter.plugin.common.MessageCodec<Any?> = p_2(0)
    }

    @JvmField val a = Registrar()
    @JvmField var listening = false
    @JvmField val instances = ArrayList<Any?>()
}
