package A0

/** The inbox's closing actions ([kind] as the inbox passes it): 27 closes the report's detail, 28 the settings. */
class q_2(private val state: a1.c0_2, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    constructor(state: androidx.compose.runtime.MutableState<Boolean>, kind: Int) :
        this(a1.m0_2(state as androidx.compose.runtime.MutableState<Any?>), kind)

    override fun invoke(): Any? {
        state.value = if (kind == 27) null else false
        return Unit
    }
}
