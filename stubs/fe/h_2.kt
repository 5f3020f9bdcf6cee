// Stand-in for kotlinx.coroutines' SemaphoreImpl under its shrunk name (fe.h_2): the real semaphore; e
// releases a permit.
package fe

import kotlinx.coroutines.sync.Semaphore

class h_2(@JvmField val real: Semaphore) {
    fun e() = real.release()
}
