/*
 * Result callback that also exposes its current Drawable, which CrossFadeTransition reads when
 * building a result.
 */
package image.transition;

import android.graphics.drawable.Drawable;

import app.image.target.ResultCallback;

public interface DrawableTarget extends ResultCallback {
    Drawable getDrawable();
}
