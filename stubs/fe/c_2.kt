// Stand-in for kotlinx.coroutines' MutexImpl under its shrunk name (fe.c_2): the real mutex, with its
// owner field and that field's updater R; b unlocks.
package fe

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class c_2(@JvmField val real: Mutex) {
    @Volatile @JvmField var owner: Any? = null

    fun b(owner: Any?) = real.unlock(owner)

    companion object {
        @JvmField val R: AtomicReferenceFieldUpdater<c_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }
}
