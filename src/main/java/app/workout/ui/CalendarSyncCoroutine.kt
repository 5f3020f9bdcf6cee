/*
 * Runs a two-argument suspend block whose receiver is a PointerInputScope and whose body is one
 * call to u0.j_2.k with that scope and consumeGesture. invoke builds a fresh instance through
 * create and starts it at once. label records that the call was made, so a later resume only
 * rethrows a failure or returns Unit.
 */
package app.workout.ui

public final class CalendarSyncCoroutine(arity: Int, completion: Ad.c_2?) : Cd.i_2(arity, completion), (Any?, Any?) -> Any? {
    public var label: Int = 0
    public var receiver: Any? = null

    override fun create(value: Any?, completion: Ad.c_2): Ad.c_2 {
        val coroutine = CalendarSyncCoroutine(2, completion)
        coroutine.receiver = value
        return coroutine
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as androidx.compose.ui.input.pointer.PointerInputScope?, completion as Ad.c_2) as CalendarSyncCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.receiver as androidx.compose.ui.input.pointer.PointerInputScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val gesture = consumeGesture
            // The scope is already held in a local, so the field is cleared, and label becomes 1
            // before the call so a resume after suspension takes the other branch.
            this.receiver = null
            label = 1
            if (u0.j_2.k(scope, gesture, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
