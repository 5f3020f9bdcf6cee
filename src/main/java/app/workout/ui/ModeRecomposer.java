/*
 * Replays one of two composables with the captured time, enabled and style values: kind 0 calls
 * WorkoutScreensKt.statusDot and kind 1 calls ChatSectionsKt.PinIcon. The constructor decides
 * kind. The two constructors differ only in the order of their first two parameters, so choosing
 * (boolean, long) or (long, boolean) at the call site picks the target.
 */
package app.workout.ui;

public final class ModeRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;
    public final q1.q_2 style;
    public final long time;

    public ModeRecomposer(boolean enabled, long time, q1.q_2 style, int i) {
        this.kind = 1;
        this.enabled = enabled;
        this.time = time;
        this.style = style;
    }

    public ModeRecomposer(long time, boolean enabled, q1.q_2 style, int i) {
        this.kind = 0;
        this.time = time;
        this.enabled = enabled;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                a1.k_2 composer = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                // Each kind passes its own fixed value: 391 here and 385 for PinIcon.
                WorkoutScreensKt.statusDot(this.time, this.enabled, this.style, a1.k_2.real(composer), a1.q_2.H(391));
                return kotlin.Unit.INSTANCE;
            // The two calls take enabled and time in opposite orders, matching the parameter order
            // of the constructor that selects each one.
            default:
                a1.k_2 composer2 = (a1.k_2) obj;
                ((Integer) obj2).getClass();
                ChatSectionsKt.PinIcon(this.enabled, this.time, this.style, a1.k_2.real(composer2), a1.q_2.H(385));
                return kotlin.Unit.INSTANCE;
        }
    }
}
