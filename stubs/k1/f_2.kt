// Stand-in for Compose's ComposableLambdaImpl (R8 short name k1.f_2): holds a real ComposableLambda
// whose block is the compiled-form lambda, handed the real composer wrapped as a1.H_2. Invoked by
// compiled-form code with an a1.k_2 (or by anyone with a real Composer), it runs the real lambda on
// the real composer; real composables are given `lambda` itself.
package k1

import a1.H_2
import a1.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class f_2(@JvmField val lambda: ComposableLambda, override val arity: Int) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    kotlin.jvm.internal.FunctionBase<Any?> {

    /** A lambda that lives outside any composition (the compiler's singletons). */
    constructor(block: Any, tracked: Boolean, key: Int) :
        this(composableLambdaInstance(key, tracked, real(block)), arityOf(block))

    override fun invoke(p1: Any?, p2: Any?): Any? = lambda.invoke(k_2.real(p1), p2 as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, k_2.real(p2), p3 as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        lambda.invoke(p1, p2, k_2.real(p3), p4 as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        lambda.invoke(p1, p2, p3, k_2.real(p4), p5 as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
        lambda.invoke(p1, p2, p3, p4, k_2.real(p5), p6 as Int)

    @Suppress("UNCHECKED_CAST")
    private class Block2(val block: Any) : Function2<Composer, Int, Any?> {
        override fun invoke(c: Composer, changed: Int): Any? =
            (block as Function2<Any?, Any?, Any?>).invoke(H_2(c), changed)
    }

    @Suppress("UNCHECKED_CAST")
    private class Block3(val block: Any) : Function3<Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
            (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, H_2(c), changed)
    }

    @Suppress("UNCHECKED_CAST")
    private class Block4(val block: Any) : Function4<Any?, Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
            (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, H_2(c), changed)
    }

    @Suppress("UNCHECKED_CAST")
    private class Block5(val block: Any) : Function5<Any?, Any?, Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? =
            (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, H_2(c), changed)
    }

    @Suppress("UNCHECKED_CAST")
    private class Block6(val block: Any) : Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Composer, changed: Int): Any? =
            (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, H_2(c), changed)
    }

    companion object {
        /** How many parameters [block] takes, the composer and the changed flags included. */
        @JvmStatic
        fun arityOf(block: Any): Int = when {
            block is f_2 -> block.arity
            block is Function2<*, *, *> -> 2
            block is Function3<*, *, *, *> -> 3
            block is Function4<*, *, *, *, *> -> 4
            block is Function5<*, *, *, *, *, *> -> 5
            block is Function6<*, *, *, *, *, *, *> -> 6
            else -> throw IllegalArgumentException("not a composable lambda: $block")
        }

        /**
         * What a real composable is given for [content]: the real lambda of a k1.f_2, or a compiled-form
         * lambda made to take the real composer.
         */
        @JvmStatic
        fun real(content: Any): Any = when (content) {
            is f_2 -> content.lambda
            is ComposableLambda -> content
            else -> when (arityOf(content)) {
                2 -> Block2(content)
                3 -> Block3(content)
                4 -> Block4(content)
                5 -> Block5(content)
                else -> Block6(content)
            }
        }

        /**
         * [content] as the composable function type a real composable takes (`@Composable () -> Unit`,
         * `@Composable RowScope.() -> Unit`, ...). The cast is unchecked: Kotlin's checked cast to a
         * function type asks for the first FunctionN a class implements, which a ComposableLambda fails.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> composable(content: Any): T = real(content) as T
    }
}
