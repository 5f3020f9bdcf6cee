/*
 * Renders WorkoutCalendarKt.ExerciseSetRow with the palette, count, group and two flags captured
 * at construction. The composer comes from the first argument of each invocation, and the flags
 * value is fixed.
 */
package app.workout.ui;

public final class ItemLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final NCPalette state;

  public final int count;

  public final NativeCalendarGroup item;

  public final boolean flag1;

  public final boolean flag2;

    /**
     * The final int argument is not stored.
     */
    public ItemLambda(NCPalette callback, int count, NativeCalendarGroup item, boolean flag1, boolean flag2, int callback2) {
        this.state = callback;
        this.count = count;
        this.item = item;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    a1.k_2 composer = (a1.k_2) obj;
    ((Integer) obj2).getClass();
    // Only the cast above uses the incoming second argument. This constant is what gets passed on.
    int changed = a1.q_2.H(1);
    WorkoutCalendarKt.ExerciseSetRow(this.state, this.count, this.item,
        this.flag1, this.flag2, a1.k_2.real(composer), changed);
    return kotlin.Unit.INSTANCE;
  }
}
