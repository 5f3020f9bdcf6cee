// Stand-in for R8 outlined steps of compiled composables under an invented name: the composite key hash
// set on a node (La.i_2.o), and a content lambda run on the composer before its node closes.
package outlined

object ComposeHelpers {
    @JvmStatic
    fun applyKeyHash(keyHash: Int, composer: a1.k_2, value: Int, block: Function2<*, *, *>) =
        La.i_2.o(keyHash, composer, value, block)

    @JvmStatic
    fun invokeContent(changed: Int, content: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, composer: a1.k_2, impl: a1.H_2, node: Boolean) {
        content.invoke(composer, changed)
        impl.p(node)
    }
}
