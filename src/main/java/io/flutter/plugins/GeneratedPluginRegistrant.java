/*
 * Adds the app's plugin to a Flutter engine when the engine is set up.
 */
package io.flutter.plugins;

import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the plugins of this app with the engine.
 */
@Keep
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  private GeneratedPluginRegistrant() {}

  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    // A plugin that fails to register is logged instead of thrown, so engine setup carries on
    // without it.
    try {
      flutterEngine.getPlugins().add(new app.offlinevoice.PebblesPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin pebbles_flutter, app.offlinevoice.PebblesPlugin", e);
    }
  }
}
