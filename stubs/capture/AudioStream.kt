// Stand-in for CameraX's AudioStream under an invented name.
package capture

import java.nio.ByteBuffer

interface AudioStream {
    @Throws(StreamException::class)
    fun start()

    fun read(buffer: ByteBuffer): PacketInfo
}
