/*
 * Stores the arguments for one WorkoutCalendarKt.ModalSheet call and makes that call again each
 * time it is invoked as a two-argument function. The composer comes from the first argument of
 * each call, and the captured palette, flag, click handler, modifier and shape are passed through
 * unchanged.
 */
package app.workout.ui;

public final class ButtonLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final NCPalette state;

  public final boolean selected;

  public final kotlin.jvm.functions.Function0<Object> onClick;

  public final q1.q_2 modifier;

  public final k1.f_2 shape;

    public ButtonLambda(NCPalette callback, boolean selected, kotlin.jvm.functions.Function0<Object> onClick, q1.q_2 modifier, k1.f_2 shape, int callback2) {
        this.state = callback;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    a1.k_2 composer = (a1.k_2) obj;
    ((Integer) obj2).getClass();
    // The incoming second argument is only cast to Integer. The flags passed on always come from
    // this fixed constant, so a caller's value has no effect.
    int changed = a1.q_2.H(24577);
    // The shape field is cast to a two-argument function here, so the object stored in it must
    // implement Function2 or this call throws ClassCastException.
    WorkoutCalendarKt.ModalSheet(this.state, this.selected,
        this.onClick, this.modifier, (kotlin.jvm.functions.Function2) this.shape, a1.k_2.real(composer), changed);
    return kotlin.Unit.INSTANCE;
  }
}
