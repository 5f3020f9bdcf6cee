/*
 * Forwards the stored values in the order key, state, changedBits, enabled, visible, modifier and
 * style, followed by the composer through a1.k_2.real. The trailing constructor int becomes flags,
 * which is OR'd with 1 before a1.q_2.H; for example, 4 becomes 5 and 5 stays 5.
 */
package app.workout.ui;

/**
 * Re-invokes calendarDayContent with the captured arguments when its group runs again. The composer arrives
 * as the first invoke argument.
 */
public final class WorkoutContentRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int changedBits;
    public final boolean enabled;
    public final int flags;
    public final NCPalette modifier;
    public final int key;
    public final NativeCalendarWorkout state;
    public final q1.q_2 style;
    public final boolean visible;

    /**
     * changedBits is the third argument here and travels in the third slot of calendarDayContent,
     * unlike ExerciseRecomposer, which passes it last.
     */
    public WorkoutContentRecomposer(int key, NativeCalendarWorkout state, int changedBits, boolean enabled, boolean visible, NCPalette modifier, q1.q_2 style, int i) {
        this.key = key;
        this.state = state;
        this.changedBits = changedBits;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.style = style;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        WorkoutScreensKt.calendarDayContent(this.key, this.state, this.changedBits, this.enabled, this.visible, this.modifier, this.style, a1.k_2.real(composer), a1.q_2.H(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
