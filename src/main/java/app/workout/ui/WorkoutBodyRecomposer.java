package app.workout.ui;

import java.util.Set;

public final class WorkoutBodyRecomposer implements Kd.e_2 {
    public final PreviewViewHolder content;
    public final boolean enabled;
    public final int kind;
    public final NCPalette modifier;
    public final Kd.a_2 onDismiss;
    public final Kd.c_2 onSelect;
    public final NCDayDrag state;
    public final Set selection;
    public final Kd.e_2 style;

    public WorkoutBodyRecomposer(int kind, int flags, Kd.a_2 onDismiss, Kd.c_2 onSelect, Kd.e_2 style, Set selection, NCDayDrag state, PreviewViewHolder content, NCPalette modifier, boolean enabled) {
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
        // The arguments are reordered relative to the constructor: kind first, then selection,
        // state, modifier, enabled, content, style, onSelect and onDismiss.
        NCDayCell.DayCell(kind, selection, state, modifier, enabled, new NativeEvents(content.getView()), (kotlin.jvm.functions.Function2) style, (kotlin.jvm.functions.Function1) onSelect, (kotlin.jvm.functions.Function0) onDismiss, composer, a1.q_2.H(7));
        return kotlin.Unit.INSTANCE;
    }
}
