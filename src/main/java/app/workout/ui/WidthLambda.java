/*
 * Renders WorkoutCalendarKt.SkeletonLoader at the captured width, taking the composer from the
 * first argument.
 */
package app.workout.ui;

public final class WidthLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final float width;

    public WidthLambda(float width, int unused) {
        this.width = width;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    a1.k_2 composer = (a1.k_2) obj;
    ((Integer) obj2).getClass();
    // Only the cast above uses the incoming second argument. This fixed constant is passed on
    // instead.
    int changed = a1.q_2.H(1);
    WorkoutCalendarKt.SkeletonLoader(this.width, a1.k_2.real(composer), changed);
    return kotlin.Unit.INSTANCE;
  }
}
