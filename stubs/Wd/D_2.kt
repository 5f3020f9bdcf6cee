// Stand-in for kotlinx.coroutines' builders (R8 short name Wd.D_2): B(scope, context, start, block, mask)
// is launch with its default arguments, handed on to the real launch; m is delay.
package Wd

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object D_2 {
    /** delay. */
    @JvmStatic
    suspend fun m(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun B(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit,
    )
}
