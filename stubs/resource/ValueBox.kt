// Stand-in for an R8-merged builder of three values under an invented name.
package resource

class ValueBox(val kind: Int, val flag: Boolean) {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
}
