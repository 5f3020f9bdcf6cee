// Stand-in for CameraX's camera id holder under an invented name.
package common

class CameraIdentity(@JvmField val id: String)
