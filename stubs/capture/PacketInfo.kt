// Stand-in for CameraX's AudioStream.PacketInfo under an invented name.
package capture

class PacketInfo(val size: Int, val timestampNs: Long)
