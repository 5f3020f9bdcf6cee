/*
 * Replays WorkoutScreensKt.timerLabel for the captured time, passing the composer through
 * a1.k_2.real and a1.q_2.H(1) as the last argument.
 */
package app.workout.ui;

public final class TimerRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long time;

    public TimerRecomposer(int i, long j) { this.time = j; }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj1;
        ((Integer) obj2).getClass();
        WorkoutScreensKt.timerLabel(this.time, a1.k_2.real(composer), a1.q_2.H(1));
        return kotlin.Unit.INSTANCE;
    }
}
