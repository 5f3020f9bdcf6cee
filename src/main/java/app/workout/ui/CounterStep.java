/*
 * A deferred action that writes a new set count for one group position, one step away from the
 * captured value. Kind 0 steps down and every other kind steps up, while the label is passed
 * through unchanged.
 */
package app.workout.ui;

public final class CounterStep implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final String label;
    public final int position;
    public final WorkoutSessionState target;
    public final int value;

    public CounterStep(WorkoutSessionState target, int position, String label, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // For example, value 3 with kind 0 writes 2, and value 0 passes -1 on to
                // setGroupSetCount.
                target.setGroupSetCount(position, value - 1, label);
                return kotlin.Unit.INSTANCE;
            case 1:
                target.setGroupSetCount(position, value + 1, label);
                return kotlin.Unit.INSTANCE;
            default:
                target.setGroupSetCount(position, value + 1, label);
                return kotlin.Unit.INSTANCE;
        }
    }
}
