/*
 * Click handler for expanding or collapsing a workout group. It plays one of two haptic effects
 * depending on the captured flag, then asks the session state to toggle that group's key under the
 * captured int.
 */
package app.workout.ui;

public final class HapticFeedbackAction implements kotlin.jvm.functions.Function0<Object> {

  public final boolean enabled;

  public final PreviewViewHolder view;

  public final WorkoutSessionState state;

  public final int messageRes;

  public final NativeCalendarGroup item;

    public HapticFeedbackAction(boolean enabled, PreviewViewHolder view, WorkoutSessionState state, int messageRes, NativeCalendarGroup item) {
        this.enabled = enabled;
        this.view = view;
        this.state = state;
        this.messageRes = messageRes;
        this.item = item;
    }

  @Override
  public final Object invoke() {
    boolean groupExpanded = enabled;
    PreviewViewHolder view = this.view;
    // The flag only chooses which haptic constant is played. The toggle below runs in both cases.
    if (groupExpanded) {
      view.getView().performHapticFeedback(3);
    } else {
      view.getView().performHapticFeedback(1);
    }
    String groupKey = item.getGroupKey();
    state.toggleGroup(messageRes, groupKey);
    return kotlin.Unit.INSTANCE;
  }
}
