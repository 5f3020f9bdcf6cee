/*
 * Holds the arguments of one weekCalendarPager call so the call can be repeated later with a
 * composer supplied at invoke time. invoke casts its first argument to a1.k_2, checks that the
 * second is an Integer without using its value, and then forwards all eight captured values
 * together with the composer, which it passes through a1.k_2.real.
 */
package app.workout.ui;

/**
 * Re-invokes weekCalendarPager with the captured arguments. The value passed last is always built from
 * 1, whatever int the constructor received.
 */
public final class ComposeWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2<Object, Object, Object> content;
    public final Integer count;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1<Object, Object> onChange;
    public final kotlin.jvm.functions.Function0<Object> onClick;
    public final NCPalette modifier;
    public final q1.q_2 style;
    public final float weight;

    public ComposeWrapper(NCPalette modifier, float weight, Integer count, boolean enabled, kotlin.jvm.functions.Function2<Object, Object, Object> content, kotlin.jvm.functions.Function1<Object, Object> onChange, kotlin.jvm.functions.Function0<Object> onClick, q1.q_2 style, int i) {
        this.modifier = modifier;
        this.weight = weight;
        this.count = count;
        this.enabled = enabled;
        this.content = content;
        this.onChange = onChange;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        // The arguments go out in the same order as the constructor's parameters, so a change to
        // the order on either side has to be made on both.
        WorkoutScreensKt.weekCalendarPager(this.modifier, this.weight, this.count, this.enabled, (kotlin.jvm.functions.Function2) this.content, (kotlin.jvm.functions.Function1) this.onChange, (kotlin.jvm.functions.Function0) this.onClick, this.style, a1.k_2.real(composer), a1.q_2.H(1));
        return kotlin.Unit.INSTANCE;
    }
}
