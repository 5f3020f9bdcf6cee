/*
 * Completion callback for a rotation-normalizing job. It receives the output path, deletes the
 * input file if asked, and answers the Flutter result with the output path, the original rotation
 * and wasRotated true.
 */
package app.video;

import android.util.Log;

import java.io.File;

public final class VideoNormalizeCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final boolean deleteOriginal;
    public final io.flutter.plugin.common.MethodChannel.Result result;
    public final int rotation;
    public final String inputPath;

    public VideoNormalizeCallback(boolean z, String str, io.flutter.plugin.common.MethodChannel.Result methodResult, int i) {
        this.deleteOriginal = z;
        this.inputPath = str;
        this.result = methodResult;
        this.rotation = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (this.deleteOriginal) {
            try {
                // File.delete returns false instead of throwing when a file cannot be removed, so
                // the catch sees only thrown exceptions such as a SecurityException.
                new File(this.inputPath).delete();
                Log.d("MoonNative", "Deleted original file: " + this.inputPath);
            } catch (Exception e) {
                Log.w("MoonNative", "Warning: Could not delete original file: " + e.getMessage());
            }
        }
        Log.d("MoonNative", "Video normalization (pixel rotation) completed successfully");
        // originalRotation is the rotation given at construction, sent next to the new output
        // path.
        this.result.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("outputPath", str), new kotlin.Pair("originalRotation", Integer.valueOf(this.rotation)), new kotlin.Pair("wasRotated", Boolean.TRUE)}));
        return kotlin.Unit.INSTANCE;
    }
}
