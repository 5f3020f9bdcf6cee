/*
 * Replies success with a null value on a Flutter method channel when invoked.
 */
package app.workout.ui;

public final class SuccessCallbackAction implements kotlin.jvm.functions.Function0<Object> {
  public final int kind;
  public final io.flutter.plugin.common.MethodChannel.Result callback;


    public SuccessCallbackAction(io.flutter.plugin.common.MethodChannel.Result callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

  @Override
  public final Object invoke() {
    // Every kind sends the same null success, so the kind value does not change the reply.
    switch (this.kind) {
      case 0:
        callback.success(null);
        return kotlin.Unit.INSTANCE;
      case 1:
        callback.success(null);
        return kotlin.Unit.INSTANCE;
      case 2:
        callback.success(null);
        return kotlin.Unit.INSTANCE;
      default:
        callback.success(null);
        return kotlin.Unit.INSTANCE;
    }
  }
}
