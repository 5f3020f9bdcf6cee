// Stand-in for R8-outlined helpers of Kotlin data classes: hash mixing and toString building.
package support

object DataClasses {
    /** Folds [value] into the running hash [acc], then multiplies by [factor]. */
    @JvmStatic
    fun mixLong(value: Long, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun mixInt(value: Int, acc: Int, factor: Int): Int = (acc + value) * factor

    @JvmStatic
    fun builderOf(prefix: String, value: Long, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)
}
