// Stand-in for a library value holder that needs its owner [n] set before it takes values (invented
// name L.p_2): k(value) keeps the value.
package L

class p_2(@JvmField var n: Any?) {
    @JvmField var value: Any? = null

    fun k(value: Any?) {
        this.value = value
    }
}
