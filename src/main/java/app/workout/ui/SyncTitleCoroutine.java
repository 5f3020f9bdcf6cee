/*
 * Coroutine body that, when $flagState holds false, copies the note of $item into $titleHolder. A
 * null item and a null note both produce an empty string, so this code never stores null. When the
 * flag is true, the holder keeps its previous value.
 */
package app.workout.ui;

public final class SyncTitleCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<Object> $flagState;
    public final NativeCalendarSet $item;
    public final androidx.compose.runtime.MutableState<Object> $titleHolder;

    public SyncTitleCoroutine(NativeCalendarSet item, androidx.compose.runtime.MutableState<Object> flagState,
            androidx.compose.runtime.MutableState<Object> titleHolder, Ad.c_2 continuation) {
        super(2, continuation);
        this.$item = item;
        this.$flagState = flagState;
        this.$titleHolder = titleHolder;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new SyncTitleCoroutine(
                $item, $flagState, $titleHolder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SyncTitleCoroutine) create(
                (kotlinx.coroutines.CoroutineScope) coroutineScope,
                (Ad.c_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object marker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Vb.c_2.L0(result);
        androidx.compose.animation.core.Easing config = ChatSectionsKt.getEmphasizedEasing();
        // Unboxing requires $flagState to hold a non-null Boolean; a null value here throws.
        boolean done = ((Boolean) $flagState.getValue()).booleanValue();
        if (!done) {
            NativeCalendarSet item = $item;
            String text = item != null ? item.getNote() : null;
            // Example: a note of "Tempo" stores "Tempo", while a missing item stores "".
            $titleHolder.setValue(text != null ? text : "");
        }
        return kotlin.Unit.INSTANCE;
    }
}
