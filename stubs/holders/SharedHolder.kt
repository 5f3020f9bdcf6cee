// Stand-in for a library value holder under an invented name.
package holders

class SharedHolder {
    @JvmField
    var value: Any? = null
}
