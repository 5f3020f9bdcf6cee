// Stand-in for CameraX's Futures helpers under their shrunk name (R8 N.k_2): `g` is Futures.propagate,
// handing the future's outcome to the completer; hands on to the real class.
package N

import androidx.camera.core.impl.utils.futures.Futures

object k_2 {
    @JvmStatic
    fun g(future: b_2<Any?>, completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>) = Futures.propagate(future, completer)
}
