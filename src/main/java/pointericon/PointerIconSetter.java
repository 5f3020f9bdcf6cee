/*
 * Callback contract for applying an Android PointerIcon.
 */
package pointericon;

import android.view.PointerIcon;

public interface PointerIconSetter {
  public void setPointerIcon(PointerIcon pointerIcon);
}
