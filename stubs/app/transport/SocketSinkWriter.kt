// Stand-in for a transport's buffered socket writer (library internals under an invented name).
package app.transport

import java.net.Socket
import okio.Buffer
import okio.Sink

class SocketSinkWriter(@JvmField val transport: HttpTransport) {
    @JvmField val buffer: Buffer = Buffer()
    @JvmField var sink: Sink? = null
    @JvmField var socket: Socket? = null
}
