// Stand-in for CameraX's camera control (library internals under a shrunk name, R8 x.j_2): D hands out the
// next session id, A holds the session capture callbacks (b) and their executors (c), z takes the
// session config.
package x

import android.util.ArrayMap
import androidx.camera.core.impl.SessionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter

class j_2 {
    class Callbacks {
        @JvmField val b: HashSet<Any?> = HashSet()
        @JvmField val c: ArrayMap<Any?, Any?> = ArrayMap()
    }

    @JvmField val A = Callbacks()
    @JvmField var sessionConfig: SessionConfig? = null
    @JvmField val sessionCompleters = HashMap<Int, CallbackToFutureAdapter.Completer<Any?>>()
    private var nextSessionId = 0

    fun D(): Int = ++nextSessionId

    fun z(config: SessionConfig) {
        sessionConfig = config
        sessionCompleters.remove(nextSessionId)?.set(nextSessionId)
    }
}
