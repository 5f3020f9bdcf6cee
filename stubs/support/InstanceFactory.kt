// Stand-in for Glide's FactoryPools.Factory under an invented name: makes a pooled instance for its owner.
package support

class InstanceFactory(@JvmField val owner: Any?, @JvmField val kind: Int) {
    /** A new instance holding the owner it was made for. */
    fun create(): Any? = Pooled(owner)

    class Pooled(@JvmField val owner: Any?)
}
