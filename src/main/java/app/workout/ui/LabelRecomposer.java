/*
 * Replays a WorkoutScreensKt.labelBox call with the captured weight, time and style, passing the
 * composer through a1.k_2.real.
 */
package app.workout.ui;

public final class LabelRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long time;
    public final float weight;
    public final q1.q_2 style;
    public final int flags;

    /**
     * The parameter order (weight, flags, time, style) differs from the order of the labelBox
     * arguments, so callers must follow this constructor.
     */
    public LabelRecomposer(float weight, int flags, long time, q1.q_2 style) {
        this.time = time;
        this.weight = weight;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on flags.
        WorkoutScreensKt.labelBox(this.weight, this.time, this.style, a1.k_2.real(composer), a1.q_2.H(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
