// Stand-in for the camera plugin's camera state under an invented name.
package camera

class CameraStatus(@JvmField val state: String)
