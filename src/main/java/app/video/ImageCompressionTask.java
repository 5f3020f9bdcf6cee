/*
 * Background job that decodes an image file, compresses it into an output file with the given
 * format and quality, and reports to a Flutter result through a handler on the main looper. An
 * undecodable input posts ResultErrorRunnable kind 1, and a missing or empty output file posts
 * kind 2. Success posts the output path through ResultDeliveryRunnable, and any exception posts
 * CompressionErrorRunnable kind 0.
 */
package app.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import imaging.ResultErrorRunnable;

import java.io.File;
import java.io.FileOutputStream;

public final class ImageCompressionTask implements Runnable {
    public final Bitmap.CompressFormat format;
    public final File outputFile;
    public final String outputPath;
    public final int quality;
    public final io.flutter.plugin.common.MethodChannel.Result result;
    public final String inputPath;

    public ImageCompressionTask(String str, File file, io.flutter.plugin.common.MethodChannel.Result methodResult, Bitmap.CompressFormat compressFormat, int i, String str2) {
        this.inputPath = str;
        this.outputFile = file;
        this.result = methodResult;
        this.format = compressFormat;
        this.quality = i;
        this.outputPath = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // decodeFile returns null instead of throwing when it cannot decode the input, so that
            // case is checked before the output file is opened.
            Bitmap bitmap = BitmapFactory.decodeFile(this.inputPath);
            if (bitmap == null) {
                new Handler(Looper.getMainLooper()).post(new ResultErrorRunnable(this.result, 1));
                return;
            }
            FileOutputStream stream = new FileOutputStream(this.outputFile);
            try {
                bitmap.compress(this.format, this.quality, stream);
                stream.flush();
            } catch (Throwable failure) {
                // On a write failure the stream is closed with the failure attached, and the failure is
                // rethrown to the outer catch, which reports it as kind 0.
                kotlin.io.CloseableKt.closeFinally(stream, failure);
                throw failure;
            }
            stream.close();
            // Success is judged from the closed file on disk: it must exist and be longer than
            // zero bytes, otherwise error kind 2 is posted.
            if (this.outputFile.exists() && this.outputFile.length() != 0L) {
                bitmap.recycle();
                new Handler(Looper.getMainLooper()).post(new ResultDeliveryRunnable(0, this.outputPath, this.result));
                return;
            }
            new Handler(Looper.getMainLooper()).post(new ResultErrorRunnable(this.result, 2));
        } catch (Exception e) {
            Log.e("MoonNative", "Error in compression thread: " + e.getMessage());
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new CompressionErrorRunnable(this.result, e, 0));
        }
    }
}
