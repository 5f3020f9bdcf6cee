package app.workout.ui;

/**
 * Two-argument coroutine body that asks for camera permissions for the host, lifecycle owner and
 * callback it was built with.
 */
public final class LifecycleCollectorCoroutine extends Cd.i_2 implements Kd.e_2 {
  public final CameraController host;
  public final androidx.lifecycle.z_2 lifecycle;
  public final g.n callback;

    public LifecycleCollectorCoroutine(CameraController host, androidx.lifecycle.z_2 lifecycle, g.n callback, Ad.c_2 completion) {
        super(2, completion);
        this.host = host;
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

  @Override
  public final Ad.c_2 create(Object obj, Ad.c_2 completion) {
    androidx.lifecycle.z_2 lifecycleOwner = lifecycle;
    g.n callbackObject = callback;
    return new LifecycleCollectorCoroutine(host, lifecycleOwner, callbackObject, completion);
  }

  /**
   * Builds a fresh instance for each call and runs its body directly, so the result is always the
   * unit value.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    LifecycleCollectorCoroutine coroutine = (LifecycleCollectorCoroutine) create((Wd.B_2) obj, (Ad.c_2) obj2);
    wd.A_2 unit = wd.A_2.a;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  /**
   * The body never suspends; the permission request runs within this single step.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    Bd.a_2 coroutineSuspend = Bd.a_2.COROUTINE_SUSPENDED;
    Vb.c_2.L0(obj);
    androidx.lifecycle.z_2 lifecycleOwner = lifecycle;
    g.n result = callback;
    WorkoutScreensKt.requestCameraPermissions(host, lifecycleOwner, result);
    return wd.A_2.a;
  }
}
