// Stand-in for R8 outlined steps under their shrunk name: u adds a string's hash, then multiplies;
// o stores a composite key hash in the slot and sets it on the node (the inside of Updater.set).
package La

object i_2 {
    /** String.valueOf, outlined. */
    @JvmStatic
    fun x(value: Any?): String = value.toString()

    @JvmStatic
    fun u(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun o(keyHash: Int, composer: a1.k_2, value: Int, block: Function2<*, *, *>) {
        composer.real.updateRememberedValue(keyHash)
        composer.real.apply(value, block as Function2<Any?, Int, Unit>)
    }
}
