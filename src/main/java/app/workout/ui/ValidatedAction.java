/*
 * Click handler that runs the success callback when the captured isValid flag holds, and otherwise
 * shows a "Not possible" notice. On success, it also increments the captured counter first, unless
 * isEnabled is set.
 */
package app.workout.ui;

public final class ValidatedAction implements kotlin.jvm.functions.Function0<Object> {

  public final boolean isValid;

  public final WorkoutSessionState state;

  public final boolean isEnabled;

  public final kotlin.jvm.functions.Function0<Object> onSuccess;

  public final a1.a0_2 counter;

    public ValidatedAction(boolean isValid, WorkoutSessionState state, boolean isEnabled, kotlin.jvm.functions.Function0<Object> workoutSessionStateCallback, a1.a0_2 integer) {
        this.isValid = isValid;
        this.state = state;
        this.isEnabled = isEnabled;
        this.onSuccess = workoutSessionStateCallback;
        this.counter = integer;
    }

  @Override
  public final Object invoke() {
    if (this.isValid) {
      boolean isOneRm = isEnabled;
      // The counter is bumped before onSuccess runs, so the callback already sees the new count.
      if (!isOneRm) {
        a1.j0_2 counterValue = (a1.j0_2) this.counter;
        counterValue.i(counterValue.h() + 1);
      }
      onSuccess.invoke();
    } else {
      // The notice is set on the state before the listener is notified, so the listener reads the
      // new message.
      NativeCalendarToast message = new NativeCalendarToast("Not possible");
      state.setPendingNotice(message);
      state.notifyListener();
    }
    return kotlin.Unit.INSTANCE;
  }
}
