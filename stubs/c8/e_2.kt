// Stand-in for a CameraX resolver (library internals under a shrunk name, R8 c8.e_2): completes with the
// camera's session id once the camera has taken it.
package c8

import androidx.concurrent.futures.CallbackToFutureAdapter

class e_2(private val camera: x.j_2, private val sessionId: Int) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        camera.sessionCompleters[sessionId] = completer
        return "sessionId $sessionId"
    }
}
