// Stand-in for the camera_android_camerax plugin's pigeon Size proxy API under an invented name.
package camera

class SizeProxyApi(val registrar: ProxyRegistrar)
