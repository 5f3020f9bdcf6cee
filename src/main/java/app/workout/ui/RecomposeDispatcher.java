/*
 * Replays one of three composables that take the same modifier and style, chosen by kind. Kind 0
 * is WorkoutDialogs.SubscriptionPrompt, kind 1 is WorkoutCalendarKt.UndoRedoBar, and any other
 * value is WorkoutCalendarKt.ResetOptions.
 */
package app.workout.ui;

public final class RecomposeDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final NCPalette modifier;
    public final q1.q_2 style;

    /**
     * kind comes from the last parameter, i2, not from i.
     */
    public RecomposeDispatcher(NCPalette modifier, q1.q_2 style, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to a1.k_2, checks that the second is an Integer,
        // and passes a1.q_2.H(1) whatever was captured.
        switch(this.kind) {
            case 0:
                a1.k_2 composer = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                WorkoutDialogs.INSTANCE.SubscriptionPrompt(this.modifier, this.style, a1.k_2.real(composer), a1.q_2.H(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                a1.k_2 composer2 = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                WorkoutCalendarKt.UndoRedoBar(this.modifier, this.style, a1.k_2.real(composer2), a1.q_2.H(1));
                return kotlin.Unit.INSTANCE;
            default:
                a1.k_2 composer3 = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                WorkoutCalendarKt.ResetOptions(this.modifier, this.style, a1.k_2.real(composer3), a1.q_2.H(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
