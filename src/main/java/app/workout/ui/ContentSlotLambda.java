/*
 * Renders one of two ChatSectionsKt content views with a captured label and icon when invoked with
 * a composer. The variant chosen at construction selects VideoStream for 0 and RemoteImage for any
 * other value, and both calls get the same fixed flags constant.
 */
package app.workout.ui;

public final class ContentSlotLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final int variant;

  public final String label;

  public final q1.q_2 icon;

    /**
     * The first int argument is not stored, and variant alone selects the view.
     */
    public ContentSlotLambda(int callback, int variant, String label, q1.q_2 icon) {
        this.variant = variant;
        this.label = label;
        this.icon = icon;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Any value other than 0, including negatives, falls through to RemoteImage.
    switch (this.variant) {
      case 0:
        a1.k_2 composer = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        int changed = a1.q_2.H(49);
        ChatSectionsKt.VideoStream(this.label, this.icon, a1.k_2.real(composer),
            changed);
        return kotlin.Unit.INSTANCE;
      default:
        a1.k_2 composer2 = (a1.k_2) obj;
        ((Integer) obj2).getClass();
        int changed2 = a1.q_2.H(49);
        ChatSectionsKt.RemoteImage(this.label, this.icon, a1.k_2.real(composer2),
            changed2);
        return kotlin.Unit.INSTANCE;
    }
  }
}
