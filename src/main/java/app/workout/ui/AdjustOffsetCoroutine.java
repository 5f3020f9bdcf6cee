/*
 * Coroutine body that works out a target of 330 when $controller is active and 0 otherwise, then
 * passes it with its captured states, scope and host to WorkoutCalendarKt.toggleExpanded. The call
 * happens only when $scrollOffsetState holds null and $heightAnim's h() differs from the target.
 * create and invoke follow the Kotlin coroutine-lambda pattern of copying the captured values into
 * a new instance before running the body. The body returns Unit on every path, never the
 * suspension marker.
 */
package app.workout.ui;

public final class AdjustOffsetCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableFloatState $animator;
    public final WorkoutSessionState $controller;
    public final androidx.compose.runtime.MutableFloatState $heightAnim;
    public final androidx.compose.runtime.MutableState<Object> $targetState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState<Object> $scrollOffsetState;
    public final PreviewViewHolder $host;

    /**
     * The expanded argument is stored as $animator, and create passes $animator back in that same
     * slot, so each copy keeps every state in the same field.
     */
    public AdjustOffsetCoroutine(WorkoutSessionState controller,
            androidx.compose.runtime.MutableState<Object> scrollOffsetState, androidx.compose.runtime.MutableFloatState heightAnim,
            PreviewViewHolder host, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState<Object> targetState, androidx.compose.runtime.MutableFloatState expanded,
            Ad.c_2 continuation) {
        super(2, continuation);
        this.$controller = controller;
        this.$scrollOffsetState = scrollOffsetState;
        this.$heightAnim = heightAnim;
        this.$host = host;
        this.$scope = scope;
        this.$targetState = targetState;
        this.$animator = expanded;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new AdjustOffsetCoroutine(
                $controller, $scrollOffsetState, $heightAnim,
                $host, $scope, $targetState, $animator, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AdjustOffsetCoroutine) create(
                (kotlinx.coroutines.CoroutineScope) coroutineScope,
                (Ad.c_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object marker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Vb.c_2.L0(result);
        // An active controller gives 330.0f and an inactive one gives 0.0f; the same value is both
        // compared below and passed on to toggleExpanded.
        float target = $controller.getActive() ? 330.0f : 0.0f;
        a1.u_2 config = WorkoutCalendarKt.LocalProgramEvents;
        Float scrollDelta = (Float) $scrollOffsetState.getValue();
        // Only snap to the target height when no scroll is in progress
        if (scrollDelta == null
                && ((a1.i0_2) $heightAnim).h() != target) {
            // The last three arguments are the target, 0.0f and false. If h() already equals the
            // target, for example 330 with an active controller, this call is skipped.
            WorkoutCalendarKt.toggleExpanded(
                    $host, $scope, $controller,
                    $heightAnim, $targetState,
                    $animator, target, 0.0f, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
