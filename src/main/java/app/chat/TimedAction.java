/*
 * A two-argument composable body that draws ComposeScreens.avatarIcon with its stored D1.f_2
 * source and corner radius, passing a1.q_2.H(flags | 1); flags 4, for example, is passed on as 5.
 */
package app.chat;

public final class TimedAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int flags;
    public final long cornerRadius;
    public final D1.f_2 source;

    public TimedAction(D1.f_2 iconResource, long cornerRadiusDp, int i) {
        this.flags = i;
        this.source = iconResource;
        this.cornerRadius = cornerRadiusDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ComposeScreens.avatarIcon(this.source, this.cornerRadius, (a1.k_2) obj, a1.q_2.H(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
