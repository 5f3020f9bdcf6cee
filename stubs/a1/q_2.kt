// Stand-in for Compose runtime helpers (R8 short name a1.q_2): x mutableStateOf, F Updater.set,
// H updateChangedFlags, t currentCompositeKeyHash, g/h LaunchedEffect with one/two keys,
// o the scope of rememberCoroutineScope, J withFrameMillis, m collectAsState, A a CompositionLocal read
// from a CompositionLocalMap, a CompositionLocalProvider. Each hands on to the real runtime; the
// composables are run on the real composer behind the a1.k_2.
package a1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameMillis
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

@OptIn(InternalComposeApi::class)
object q_2 {
    @Suppress("UNCHECKED_CAST")
    private fun <T> cast(value: Any?): T = value as T

    private fun <R> run(composer: k_2, body: @Composable () -> R): R = composing(composer, body)

    @JvmStatic
    fun x(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @JvmStatic
    fun F(block: Function2<*, *, *>, composer: k_2, value: Any?) {
        val real = composer.real
        if (real.inserting || real.rememberedValue() != value) {
            real.updateRememberedValue(value)
            real.apply(value, cast<Function2<Any?, Any?, Unit>>(block))
        }
    }

    @JvmStatic
    fun H(flags: Int): Int = RuntimeAccess.updateChangedFlags(flags)

    @JvmStatic
    fun t(composer: k_2): Int = composer.real.compoundKeyHash

    @JvmStatic
    fun g(effect: Function2<*, *, *>, composer: k_2, key: Any?) {
        run(composer) { LaunchedEffect(key, cast<suspend CoroutineScope.() -> Unit>(effect)) }
    }

    @JvmStatic
    fun h(key1: Any?, key2: Any?, effect: Function2<*, *, *>, composer: k_2) {
        run(composer) { LaunchedEffect(key1, key2, cast<suspend CoroutineScope.() -> Unit>(effect)) }
    }

    /** A scope on the composition's apply context with a child job, as rememberCoroutineScope makes it. */
    @JvmStatic
    fun o(composer: k_2): CoroutineScope {
        val context = composer.real.applyCoroutineContext
        return CoroutineScope(context + Job(context[Job]) + EmptyCoroutineContext)
    }

    @JvmStatic
    suspend fun J(onFrame: Function1<Any?, Any?>): Any? = withFrameMillis { onFrame(it) }

    @JvmStatic
    fun m(flow: StateFlow<*>, composer: k_2, changed: Int): androidx.compose.runtime.State<Any?> {
        val state = run(composer) { flow.collectAsState() }
        return object : androidx.compose.runtime.State<Any?> {
            override val value: Any?
                get() = state.value
        }
    }

    @JvmStatic
    fun A(locals: CompositionLocalMap, local: Any): Any? = u_2.read(local, locals[u_2.real(local)])

    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: k_2, changed: Int) {
        run(composer) {
            CompositionLocalProvider(value) { cast<Function2<Composer, Int, Any?>>(k1.f_2.real(content)).invoke(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
