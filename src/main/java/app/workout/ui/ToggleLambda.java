/*
 * Renders ChatSectionsKt.PlayPauseIcon with a captured flag, a time in milliseconds and a
 * modifier. The composer comes from the first argument of each invocation, and the incoming second
 * argument is only cast to Integer.
 */
package app.workout.ui;

public final class ToggleLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final boolean enabled;

  public final long timeMillis;

  public final q1.q_2 modifier;

  public final int flags;

    /**
     * flags is stored as given, and invoke derives the value passed on from it.
     */
    public ToggleLambda(boolean enabled, long timeMillis, q1.q_2 modifier, int flags) {
        this.enabled = enabled;
        this.timeMillis = timeMillis;
        this.modifier = modifier;
        this.flags = flags;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    a1.k_2 composer = (a1.k_2) obj;
    ((Integer) obj2).getClass();
    // The low bit of flags is forced on before conversion.
    ChatSectionsKt.PlayPauseIcon(this.enabled,
        this.timeMillis, this.modifier, a1.k_2.real(composer), a1.q_2.H(this.flags | 1));
    return kotlin.Unit.INSTANCE;
  }
}
