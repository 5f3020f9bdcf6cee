// Stand-in for Compose UI's AndroidComposeView, which is internal to the library: w measures and lays out,
// the semantics owner's `a` is the unmerged root node.
package s1

class AndroidComposeView(@JvmField val root: Any?) {
    class SemanticsOwner(private val root: Any?) {
        fun a(): Any? = root
    }

    private val owner = SemanticsOwner(root)
    @JvmField var layouts = 0

    fun getSemanticsOwner(): SemanticsOwner = owner

    fun w(sendPointerUpdate: Boolean) {
        layouts++
    }
}
