// Stand-in for a camera frame under an invented name.
package camera

class Frame(@JvmField val timestampNs: Long)
