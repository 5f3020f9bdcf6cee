// Stand-in for an atomic int flag under an invented name: hands on to AtomicInteger.
package atomic

import java.util.concurrent.atomic.AtomicInteger

class AtomicFlag(initial: Int) {
    private val value = AtomicInteger(initial)

    fun compareAndSet(expected: Int, update: Int): Boolean = value.compareAndSet(expected, update)

    fun get(): Int = value.get()
}
