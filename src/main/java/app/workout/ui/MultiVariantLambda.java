/*
 * Renders one of two composables with a captured palette, chosen by the variant fixed at
 * construction. The composer comes from the first argument, and the flags passed on are a fixed
 * constant.
 */
package app.workout.ui;

public final class MultiVariantLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final int variant;

  public final NCPalette state;

    /**
     * The middle int argument is not stored.
     */
    public MultiVariantLambda(NCPalette ncPalette, int callback, int variant) {
        this.variant = variant;
        this.state = ncPalette;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Variants 0 and 1 both render TabbedContent. Any other value, including negatives, renders
    // NextWorkoutCard.
    switch (this.variant) {
      case 0:
        a1.k_2 composer = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        int changed = a1.q_2.H(1);
        ChatSectionsKt.TabbedContent(this.state, a1.k_2.real(composer), changed);
        return kotlin.Unit.INSTANCE;
      case 1:
        a1.k_2 composer2 = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        int changed2 = a1.q_2.H(1);
        ChatSectionsKt.TabbedContent(this.state, a1.k_2.real(composer2), changed2);
        return kotlin.Unit.INSTANCE;
      default:
        a1.k_2 composer3 = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        int changed3 = a1.q_2.H(1);
        WorkoutCalendarKt.NextWorkoutCard(this.state, a1.k_2.real(composer3), changed3);
        return kotlin.Unit.INSTANCE;
    }
  }
}
