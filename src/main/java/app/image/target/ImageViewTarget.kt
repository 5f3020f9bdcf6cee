/*
 * Shows placeholder, success and error drawables in an ImageView and ties animated drawables to
 * lifecycle start and stop. Each drawable change stops the old animation, swaps in the new
 * drawable and then reapplies the started flag, so a new Animatable runs only while the lifecycle
 * is started.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import image.transition.DrawableTarget

/**
 * Target backed by an [ImageView]. Animated drawables only run while the lifecycle is started.
 */
class ImageViewTarget(
  val imageView: ImageView
) : DrawableTarget, DefaultLifecycleObserver, ResultCallback {

  /**
   * Stays false until onStart(owner) is called, so a drawable set before then remains stopped.
   */
  private var started = false

  override fun onStart(owner: LifecycleOwner) {
    started = true
    updateAnimation()
  }

  override fun onStart(placeholder: Drawable?) {
    setDrawable(placeholder)
  }

  override fun getDrawable(): Drawable? {
    return imageView.drawable
  }

  private fun updateAnimation() {
    val animatable = imageView.drawable as? Animatable ?: return
    if (started) {
      animatable.start()
    } else {
      animatable.stop()
    }
  }

  private fun setDrawable(drawable: Drawable?) {
    (imageView.drawable as? Animatable)?.stop()
    imageView.setImageDrawable(drawable)
    updateAnimation()
  }

  /**
   * Equality uses only the ImageView, so two targets for the same view compare equal.
   */
  override fun equals(other: Any?): Boolean {
    return if (this === other) true else other is ImageViewTarget &&
      imageView == other.imageView
  }

  override fun hashCode(): Int {
    return imageView.hashCode()
  }

  override fun onError(error: Drawable?) {
    setDrawable(error)
  }

  override fun onStop(owner: LifecycleOwner) {
    started = false
    updateAnimation()
  }

  override fun onSuccess(result: Drawable) {
    setDrawable(result)
  }
}
