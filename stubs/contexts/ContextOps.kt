// Stand-in for the Kotlin stdlib's CoroutineContext.Element defaults, EmptyCoroutineContext and CombinedContext,
// under invented names, for the coroutines/ copy of the stdlib's context types.
package contexts

import coroutines.ContextElement
import coroutines.CoroutineContext
import coroutines.CoroutineKey
import functions.Function2

object ContextOps {
    /** The element itself when it has [key]. */
    @JvmStatic
    fun getElement(element: ContextElement, key: CoroutineKey): ContextElement? = if (element.key == key) element else null

    /** The empty context when the element has [key], else the element. */
    @JvmStatic
    fun removeKey(element: ContextElement, key: CoroutineKey): CoroutineContext = if (element.key == key) EmptyContext else element

    /** [context]'s elements added to [left]; an element replaces one of [left] with the same key. */
    @JvmStatic
    fun combine(left: CoroutineContext, context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) left
        else context.fold(left, Function2 { acc, element ->
            val removed = (acc as CoroutineContext).minusKey((element as ContextElement).key)
            if (removed === EmptyContext) element else CombinedContext(removed, element)
        }) as CoroutineContext
}

/** The context with no elements. */
object EmptyContext : CoroutineContext {
    override fun fold(initial: Any?, operation: Function2): Any? = initial
    override fun get(key: CoroutineKey): ContextElement? = null
    override fun minusKey(key: CoroutineKey): CoroutineContext = this
    override fun plus(context: CoroutineContext): CoroutineContext = context
}

/** [left] with [element] added. */
class CombinedContext(val left: CoroutineContext, val element: ContextElement) : CoroutineContext {
    override fun fold(initial: Any?, operation: Function2): Any? = operation.invoke(left.fold(initial, operation), element)

    override fun get(key: CoroutineKey): ContextElement? = element.get(key) ?: left.get(key)

    override fun minusKey(key: CoroutineKey): CoroutineContext {
        if (element.get(key) != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = ContextOps.combine(this, context)
}
