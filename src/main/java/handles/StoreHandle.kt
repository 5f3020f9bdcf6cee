package handles

/** Holds [value] and the [target] it is bound to. */
open class StoreHandle(val value: Any?) {
    var target: Any? = null
}
