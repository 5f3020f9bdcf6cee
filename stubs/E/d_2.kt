// Stand-in for a material-icons getter under its shrunk name (E.d_2.r = Icons.Filled.Mic), as the icon
// type of compiled-form code. q is CallbackToFutureAdapter.getFuture (hands on to the real class).
package E

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic

object d_2 {
    @JvmStatic
    fun r(): D1.f_2 = D1.f_2(Icons.Filled.Mic)

    @JvmStatic
    fun q(resolver: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>): com.google.common.util.concurrent.ListenableFuture<Any?> =
        androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver)
}
