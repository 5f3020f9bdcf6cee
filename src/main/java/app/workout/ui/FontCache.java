/*
 * Holds process-wide font state in static fields shared by all callers. createTextStyle builds a
 * text style from the cached fontFamily, so that field must be set beforehand for the custom font
 * to apply.
 */
package app.workout.ui;

import android.content.res.AssetManager;
import java.util.LinkedHashMap;

public abstract class FontCache {
  public static final LinkedHashMap bitmapCache = new LinkedHashMap();
  public static final LinkedHashMap keyedCache = new LinkedHashMap();
  public static f2.o_2 fontFamily;
  public static boolean loaded;
  public static AssetManager assets;

  public static b2.Q_2 createTextStyle(int weight, long fontSize) {
    f2.l_2 font = (f2.l_2) fontFamily;
    // When fontFamily has not been set, or holds null, the style falls back to a default font
    // instead of failing.
    f2.l_2 resolvedFont = font == null ? f2.l_2.a : font;
    f2.y_2 fontWeight = new f2.y_2(weight);
    return new b2.Q_2(0L, fontSize, fontWeight, resolvedFont, 0L, 0, 0L, 16777177);
  }
}
