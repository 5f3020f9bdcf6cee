/*
 * Cleanup for a camera screen when its composition effect leaves. It stops lifecycle observation,
 * lets the screen sleep again, pauses and cancels the controller's countdown, closes any active
 * recording, and unbinds the capture and preview use cases.
 */
package app.workout.ui;

import android.view.View;

public final class ScreenKeepOnDisposable implements a1.z_2 {
  public final androidx.lifecycle.LifecycleOwner lifecycle;
  public final app.lifecycle.ScreenLifecycleObserver observer;
  public final View view;
  public final CameraController host;

    public ScreenKeepOnDisposable(androidx.lifecycle.LifecycleOwner lifecycle, app.lifecycle.ScreenLifecycleObserver observer, View view, CameraController host) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.view = view;
        this.host = host;
    }

  @Override
  public final void dispose() {
    // The observer is removed first, so lifecycle callbacks cannot act on the camera while it is
    // being torn down.
    lifecycle.getLifecycle().removeObserver(observer);
    view.setKeepScreenOn(false);
    CameraController controller = host;
    controller.setPaused(true);
    controller.cancelCountdown();
    androidx.camera.video.Recording activeRecording = controller.getRecording();
    // A recording may not exist, so close is called only when one is present. The field is then
    // cleared in both cases.
    if (activeRecording != null) {
      activeRecording.close();
    }
    controller.setRecording(null);
    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = controller.getCameraProvider();
    // Unbinding happens only if a camera provider was obtained. Otherwise the bind step never ran,
    // and there is nothing to unbind.
    if (cameraProvider != null) {
      cameraProvider.unbind(controller.getVideoCapture(), controller.getPreview());
    }
  }
}
