// Stand-in for an R8-merged holder of up to six values under an invented name.
package shared

class FieldBag {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
}
