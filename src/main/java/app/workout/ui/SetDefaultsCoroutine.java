/*
 * A coroutine body that resets three input states through WorkoutDialogs.resetInputs when no field
 * is pending. invoke builds a fresh instance through create with the given continuation and runs
 * invokeSuspend with Unit. create copies all five captured values, so each run starts from the
 * same inputs. The body never returns the suspension marker; it returns Unit after at most one
 * reset.
 */
package app.workout.ui;

public final class SetDefaultsCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<Object> pending;
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState<Object> first;
    public final androidx.compose.runtime.MutableState<Object> second;
    public final androidx.compose.runtime.MutableState<Object> third;

    public SetDefaultsCoroutine(androidx.compose.runtime.MutableState<Object> pending, boolean enabled, androidx.compose.runtime.MutableState<Object> first, androidx.compose.runtime.MutableState<Object> second, androidx.compose.runtime.MutableState<Object> third, Ad.c_2 continuation) {
        super(2, continuation);
        this.pending = pending;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new SetDefaultsCoroutine(pending, enabled, first, second, third, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetDefaultsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Ad.c_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object marker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Vb.c_2.L0(obj);
        androidx.compose.animation.core.Easing c = WorkoutDialogs.INSTANCE.getGreenColor();
        // Any non-null pending value skips the reset. pending must hold a SetField or null, or the
        // cast throws.
        if (((SetField) pending.getValue()) == null) {
            androidx.compose.runtime.MutableState<Object> second = this.second;
            androidx.compose.runtime.MutableState<Object> third = this.third;
            // first is passed typed as a read-only State, while second and third are passed typed
            // as MutableState.
            WorkoutDialogs.INSTANCE.resetInputs(enabled, (androidx.compose.runtime.State) first, (androidx.compose.runtime.MutableState) second, (androidx.compose.runtime.MutableState) third);
        }
        return kotlin.Unit.INSTANCE;
    }
}
