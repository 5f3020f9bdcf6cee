// Stand-in for Compose's ComposerImpl (R8 short name a1.H_2): wraps the real composer and forwards
// each short-named member to it (E skipping, V skipToGroupEnd, c/d/e/f/g changed, h changedInstance,
// P/H rememberedValue, m0/n0 updateRememberedValue, l currentCompositionLocalMap, j consume,
// f0 startReusableNode, k createNode, p0 useNode, S inserting / shouldExecute, T compound key hash,
// b0 startReplaceGroup, p endNode (true) / endReplaceGroup (false), d0 startRestartGroup,
// t endRestartGroup, X/B/q startDefaults/defaultsInvalid/endDefaults).
package a1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class H_2(override val real: Composer) : k_2() {
    fun E(): Boolean = real.skipping

    fun V() = real.skipToGroupEnd()

    fun c(value: Float): Boolean = real.changed(value)

    fun d(value: Int): Boolean = real.changed(value)

    fun e(value: Long): Boolean = real.changed(value)

    fun f(value: Any?): Boolean = real.changed(value)

    fun g(value: Boolean): Boolean = real.changed(value)

    fun h(value: Any?): Boolean = real.changedInstance(value)

    /** The remembered value of the next slot; an empty slot gives [j_2.a]. */
    fun P(): Any? {
        val value = real.rememberedValue()
        return if (value === Composer.Empty) j_2.a else value
    }

    fun H(): Any? = P()

    fun m0(value: Any?) = real.updateRememberedValue(value)

    fun n0(value: Any?) = m0(value)

    fun l(): CompositionLocalMap = real.currentCompositionLocalMap

    fun j(local: Any): Any? = u_2.read(local, real.consume(u_2.real(local)))

    fun f0() = real.startReusableNode()

    fun k(factory: Function0<Any?>) = real.createNode(factory)

    fun p0() = real.useNode()

    val S: Boolean
        get() = real.inserting

    fun S(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)

    /** The compound key hash, zero-extended, so that Long.hashCode gives back the real Int hash. */
    val T: Long
        get() = real.compoundKeyHash.toLong() and 0xFFFFFFFFL

    fun b0(key: Int) = real.startReplaceGroup(key)

    fun p(node: Boolean) = if (node) real.endNode() else real.endReplaceGroup()

    fun d0(key: Int): H_2 {
        real.startRestartGroup(key)
        return this
    }

    fun t(): w0_2? = real.endRestartGroup()?.let { w0_2(it) }

    fun X() = real.startDefaults()

    fun B(): Boolean = real.defaultsInvalid

    fun q() = real.endDefaults()

    // The same members under their readable names (runtime.ComposerImpl).
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = S(flags, parametersChanged)

    fun startReplaceGroup(key: Int) = b0(key)

    fun end(node: Boolean) = p(node)

    fun skipToGroupEnd() = V()

    fun rememberedValue(): Any? = P()

    fun updateRememberedValue(value: Any?) = m0(value)

    fun currentCompositionLocalMap(): CompositionLocalMap = l()

    fun startReusableNode() = f0()

    val inserting: Boolean
        get() = S

    fun createNode(factory: Function0<Any?>) = k(factory)

    fun useNode() = p0()
}
