// Stand-in for Glide's FactoryPools under an invented name: a synchronized pool that makes new
// instances with its factory when empty.
package pools

import support.InstanceFactory

class ObjectPool(private val size: Int, private val factory: InstanceFactory) {
    private val free = ArrayDeque<Any?>()

    @Synchronized
    fun acquire(): Any? = free.removeFirstOrNull() ?: factory.create()

    @Synchronized
    fun release(instance: Any?) {
        if (free.size < size) free.addLast(instance)
    }
}

object ObjectPools {
    @JvmStatic
    fun threadSafe(size: Int, factory: InstanceFactory): ObjectPool = ObjectPool(size, factory)
}
