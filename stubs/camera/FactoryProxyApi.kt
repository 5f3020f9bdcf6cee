// Stand-in for the camera_android_camerax plugin's pigeon metering-point-factory proxy API under an invented name.
package camera

class FactoryProxyApi(val registrar: ProxyRegistrar)
