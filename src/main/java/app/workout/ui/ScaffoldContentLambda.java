/*
 * Defers a WorkoutCalendarKt.MonthCalendar call until composition. It stores the palette, the
 * offset bounds, the day-drag state, the layout holder, item spacing and the selection, dismissal,
 * layout, measuring and reset callbacks exactly as given. When invoked, it takes the composer from
 * the first argument and passes every stored value in constructor order, together with a fixed
 * flags constant.
 */
package app.workout.ui;

public final class ScaffoldContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final NCPalette state;

  public final float minOffset;

  public final float maxOffset;

  public final NCDayDrag style;

  public final LayoutState config;

  public final kotlin.jvm.functions.Function1<Object, Object> onSelected;

  public final kotlin.jvm.functions.Function1<Object, Object> onDismiss;

  public final kotlin.jvm.functions.Function0<Object> onCancel;

  public final float itemSpacing;

  public final kotlin.jvm.functions.Function1<Object, Object> onLayout;

  public final kotlin.jvm.functions.Function2<Object, Object, Object> contentBuilder;

  public final kotlin.jvm.functions.Function2<Object, Object, Object> footerBuilder;

  public final kotlin.jvm.functions.Function1<Object, Object> onMeasure;

  public final kotlin.jvm.functions.Function0<Object> onReset;

    /**
     * The final kind argument is not stored.
     */
    public ScaffoldContentLambda(NCPalette ncPalette, float minOffset, float maxOffset, NCDayDrag day_dragstate, LayoutState layoutState, kotlin.jvm.functions.Function1<Object, Object> onSelected, kotlin.jvm.functions.Function1<Object, Object> onDismiss, kotlin.jvm.functions.Function0<Object> onCancel, float itemSpacing, kotlin.jvm.functions.Function1<Object, Object> onLayout, kotlin.jvm.functions.Function2<Object, Object, Object> contentBuilder, kotlin.jvm.functions.Function2<Object, Object, Object> function22, kotlin.jvm.functions.Function1<Object, Object> onMeasure, kotlin.jvm.functions.Function0<Object> onReset, int kind) {
        this.state = ncPalette;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
        this.style = day_dragstate;
        this.config = layoutState;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.itemSpacing = itemSpacing;
        this.onLayout = onLayout;
        this.contentBuilder = contentBuilder;
        this.footerBuilder = function22;
        this.onMeasure = onMeasure;
        this.onReset = onReset;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    a1.k_2 composer = (a1.k_2) obj;
    ((Integer) obj2).getClass();
    // The incoming second argument is only cast. MonthCalendar always receives this constant
    // instead.
    int changed = a1.q_2.H(196609);
    // The two builder fields are passed as two-argument functions. Swapping contentBuilder and
    // footerBuilder in the constructor would swap what is drawn, because both have the same type.
    WorkoutCalendarKt.MonthCalendar(this.state, this.minOffset, this.maxOffset,
        this.style, this.config, this.onSelected, this.onDismiss,
        this.onCancel, this.itemSpacing, this.onLayout, (kotlin.jvm.functions.Function2) this.contentBuilder,
        (kotlin.jvm.functions.Function2) this.footerBuilder, this.onMeasure, this.onReset, a1.k_2.real(composer), changed);
    return kotlin.Unit.INSTANCE;
  }
}
