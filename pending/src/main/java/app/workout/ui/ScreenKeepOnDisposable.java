package app.workout.ui;

import android.view.View;

public final class ScreenKeepOnDisposable implements a1.z_2 {
  public final androidx.lifecycle.z_2 lifecycle;
  public final O2.n observer;
  public final View view;
  public final CameraController host;

    public ScreenKeepOnDisposable(androidx.lifecycle.z_2 lifecycle, O2.n observer, View view, CameraController host) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.view = view;
        this.host = host;
    }

  /**
   * Tears down in order: drop the lifecycle observer, release keep-screen-on, pause and stop the
   * countdown, close and clear any recording, then unbind the camera use cases. A null recording
   * or provider is skipped.
   */
  @Override
  public final void dispose() {
    lifecycle.getLifecycle().c(observer);
    view.setKeepScreenOn(false);
    CameraController controller = host;
    controller.paused = true;
    controller.cancelCountdown();
    Z.E_2 activeRecording = controller.recording;
    if (activeRecording != null) {
      activeRecording.close();
    }
    controller.recording = null;
    Y.f_2 cameraProvider = controller.cameraProvider;
    if (cameraProvider != null) {
      cameraProvider.b(controller.useCaseGroup, controller.preview);
    }
  }
}
