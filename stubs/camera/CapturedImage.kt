// Stand-in for CameraX's in-memory capture result under an invented name.
package camera

class CapturedImage(@JvmField val image: ImageProxy)
