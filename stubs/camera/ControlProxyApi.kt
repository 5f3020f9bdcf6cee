// Stand-in for the camera_android_camerax plugin's pigeon camera-control proxy API under an invented name.
package camera

class ControlProxyApi(val registrar: ProxyRegistrar)
