/*
 * Replays NCDayCell.DayCell with the captured day state and callbacks, given a composer at invoke
 * time. A new NativeEvents is built from the content holder's view on every invoke, so it uses
 * whatever view the holder returns at that moment. The composer goes in uncast, followed by
 * a1.q_2.H(7).
 */
package app.workout.ui;

import java.util.Set;

public final class WorkoutBodyRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PreviewViewHolder content;
    public final boolean enabled;
    public final int kind;
    public final NCPalette modifier;
    public final kotlin.jvm.functions.Function0<Object> onDismiss;
    public final kotlin.jvm.functions.Function1<Object, Object> onSelect;
    public final NCDayDrag state;
    public final Set selection;
    public final kotlin.jvm.functions.Function2<Object, Object, Object> style;

    /**
     * The constructor lists onDismiss, onSelect and style, while DayCell receives them in the
     * order style, onSelect, onDismiss, so call sites must follow the constructor.
     */
    public WorkoutBodyRecomposer(int kind, int flags, kotlin.jvm.functions.Function0<Object> onDismiss, kotlin.jvm.functions.Function1<Object, Object> onSelect, kotlin.jvm.functions.Function2<Object, Object, Object> style, Set selection, NCDayDrag state, PreviewViewHolder content, NCPalette modifier, boolean enabled) {
        this.kind = kind;
        this.selection = selection;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.style = style;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        NCDayCell.DayCell(kind, selection, state, modifier, enabled, new NativeEvents(content.getView()), (kotlin.jvm.functions.Function2) style, (kotlin.jvm.functions.Function1) onSelect, (kotlin.jvm.functions.Function0) onDismiss, composer, a1.q_2.H(7));
        return kotlin.Unit.INSTANCE;
    }
}
