// Stand-in for a compiled semantics block of the picker's label box (a library lambda under an invented
// name): the box's node holds its children's semantics and adds no property of its own.
package widgets

class SemanticsLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}
