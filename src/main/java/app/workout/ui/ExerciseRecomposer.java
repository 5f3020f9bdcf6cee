/*
 * Captures the arguments of a CameraControlsKt.ControlIcon call and replays that call when it is
 * invoked with a composer. The composer goes in as given, without a1.k_2.real. changedBits is
 * passed unchanged as the final argument, and flags is OR'd with 1 before it goes through
 * a1.q_2.H.
 */
package app.workout.ui;

public final class ExerciseRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int changedBits;
    public final Integer count;
    public final int flags;
    public final AppIcon model;
    public final q1.q_2 style;
    public final long time;
    public final float weight;

    public ExerciseRecomposer(AppIcon model, float weight, long time, Integer count, q1.q_2 style, int flags, int i) {
        this.model = model;
        this.weight = weight;
        this.time = time;
        this.count = count;
        this.style = style;
        this.flags = flags;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        // For example, flags 6 becomes 7 before a1.q_2.H, while flags that already have bit 0 set
        // pass through unchanged.
        CameraControlsKt.ControlIcon(this.model, this.weight, this.time, this.count, this.style, composer, a1.q_2.H(this.flags | 1), this.changedBits);
        return kotlin.Unit.INSTANCE;
    }
}
