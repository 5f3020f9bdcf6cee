// Stand-in for CameraX's SilentAudioStream under an invented name: zeros at the buffer's size.
package capture

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class SilentAudioStream : AudioStream {
    val paused = AtomicBoolean(true)

    override fun start() {
        paused.set(false)
    }

    override fun read(buffer: ByteBuffer): PacketInfo {
        val size = buffer.remaining()
        buffer.put(ByteArray(size))
        buffer.position(buffer.position() - size)
        return PacketInfo(size, System.nanoTime())
    }
}
