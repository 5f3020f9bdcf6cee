/*
 * Coroutine body that requests camera permissions for a CameraController under a lifecycle owner,
 * using the activity result launcher held in a captured object. create copies the captured values
 * into a fresh instance for each run, and invoke runs that instance's body right away.
 */
package app.workout.ui;

public final class LifecycleCollectorCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final CameraController host;
  public final androidx.lifecycle.LifecycleOwner lifecycle;
  public final g.n callback;

    public LifecycleCollectorCoroutine(CameraController host, androidx.lifecycle.LifecycleOwner lifecycle, g.n callback, Ad.c_2 completion) {
        super(2, completion);
        this.host = host;
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

  @Override
  public final Ad.c_2 create(Object obj, Ad.c_2 completion) {
    androidx.lifecycle.LifecycleOwner lifecycleOwner = lifecycle;
    g.n callbackObject = callback;
    return new LifecycleCollectorCoroutine(host, lifecycleOwner, callbackObject, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The body never suspends, so invokeSuspend finishes within this call and Unit is returned
    // directly.
    LifecycleCollectorCoroutine coroutine = (LifecycleCollectorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Ad.c_2) obj2);
    coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object coroutineSuspend = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    Vb.c_2.L0(obj);
    androidx.lifecycle.LifecycleOwner lifecycleOwner = lifecycle;
    g.n result = callback;
    // The launcher is read from the captured object's real field at run time, not at construction.
    WorkoutScreensKt.requestCameraPermissions(host, lifecycleOwner, (androidx.activity.result.ActivityResultLauncher) result.real);
    return kotlin.Unit.INSTANCE;
  }
}
