/*
 * Mutable holder for a start/end range, a layout rectangle, a fraction and a text style.
 */
package app.workout.ui;

import app.dispatch.TextStyleSpec;

public final class LayoutState {

  public int start;

  public int end;

  public NCRect layout;

  public float fraction;

  public TextStyleSpec textStyle;
}
