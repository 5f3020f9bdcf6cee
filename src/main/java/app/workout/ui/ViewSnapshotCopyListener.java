/*
 * Receives the result of a PixelCopy request for a view into a bitmap. If the copy fails, it draws
 * the view into the same bitmap instead. In both cases it then invokes the completion function, so
 * the bitmap always holds content when that function runs.
 */
package app.workout.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.PixelCopy;
import android.view.View;
import app.dispatch2.DispatchHolder;
import app.picker.BranchFunction;

public final class ViewSnapshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
  public final BranchFunction onFinished;
  public final View view;
  public final Bitmap bitmap;

    public ViewSnapshotCopyListener(BranchFunction onFinished, DispatchHolder dispatchHolder, View view, Bitmap bitmap) {
        this.onFinished = onFinished;
        this.view = view;
        this.bitmap = bitmap;
    }

  @Override
  public final void onPixelCopyFinished(int copyResult) {
    BranchFunction branchFunction = this.onFinished;
    // A nonzero result means the copy did not succeed. Zero is PixelCopy.SUCCESS.
    if (copyResult != 0) {
      // Pixel copy failed: fall back to drawing the view into the bitmap.
      Canvas canvas = new Canvas(this.bitmap);
      this.view.draw(canvas);
      // The completion runs only after the fallback draw, so it never sees an empty bitmap.
      branchFunction.invoke();
    } else {
      branchFunction.invoke();
    }
  }
}
