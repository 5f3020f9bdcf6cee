// Stand-in for Compose runtime's SnapshotStateObserver (R8 short name o1.s_2): `a` runs the notifications
// (onChangedExecutor), `b` holds the applied sets not yet drained (pendingChanges), `c()` drains them
// (drainChanges) and answers whether any arrived; `d()` hands the drained states to onChanged.
package o1

import java.util.concurrent.atomic.AtomicReference

class s_2(@JvmField val a: Function1<Function0<Unit>, Unit>, private val onChanged: (Set<Any?>) -> Unit) {
    @JvmField val b = AtomicReference<Any?>(null)
    private val drained = LinkedHashSet<Any?>()

    fun c(): Boolean {
        var any = false
        while (true) {
            val old = b.get() ?: return any
            if (!b.compareAndSet(old, null)) continue
            val sets = if (old is Set<*>) listOf(old) else (old as List<*>).map { it as Set<*> }
            synchronized(drained) { sets.forEach { drained.addAll(it) } }
            any = true
        }
    }

    fun d() {
        val changed = synchronized(drained) { drained.toSet().also { drained.clear() } }
        if (changed.isNotEmpty()) onChanged(changed)
    }
}
