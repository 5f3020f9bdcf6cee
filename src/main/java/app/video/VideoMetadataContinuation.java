/*
 * Coroutine body that reads a video file's metadata and posts it to the Flutter result on the
 * owner's main handler. It checks that the file exists and is not empty, then opens a
 * MediaMetadataRetriever. It parses width, height, rotation, duration, bitrate and MIME type into
 * a map and releases the retriever in a finally block once assigned. A missing or empty file, or
 * any exception while reading, leaves the map null, and the same post then delivers null through
 * ResultDeliveryRunnable kind 4.
 */
package app.video;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

public final class VideoMetadataContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String path;
    public final VideoToolsPlugin owner;
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public VideoMetadataContinuation(String str, VideoToolsPlugin videoToolsPlugin, io.flutter.plugin.common.MethodChannel.Result methodResult, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.owner = videoToolsPlugin;
        this.result = methodResult;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VideoMetadataContinuation(this.path, this.owner, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoMetadataContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String path = this.path;
        Object coroutineSuspendMarker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever retriever = null;
        HashMap map = null;
        try {
            File file = new File(path);
            // For an absent or zero-length file no retriever is opened and the map stays null, so
            // the caller receives null rather than an error.
            if (file.exists() && file.length() != 0L) {
                MediaMetadataRetriever opened = new MediaMetadataRetriever();
                opened.setDataSource(path);
                retriever = opened;
                String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                // Each numeric field is parsed leniently: a missing key or non-numeric text gives
                // null instead of throwing.
                Integer rawWidth = widthText != null ? kotlin.text.StringsKt.toIntOrNull(widthText) : null;
                String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                Integer rawHeight = heightText != null ? kotlin.text.StringsKt.toIntOrNull(heightText) : null;
                String rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                Integer parsedRotation;
                int rotation;
                // Only rotation falls back to 0 instead of null, so the quarter-turn test below
                // always has a number.
                if (rotationText != null && (parsedRotation = kotlin.text.StringsKt.toIntOrNull(rotationText)) != null) {
                    rotation = parsedRotation;
                } else {
                    rotation = 0;
                }
                // A quarter-turn rotation swaps the displayed width and height.
                boolean sideways = rotation == 90 || rotation == 270;
                // A 1920 by 1080 stream with rotation 90 reports width 1080 and height 1920, while
                // rawWidth and rawHeight keep 1920 and 1080.
                Integer width = sideways ? rawHeight : rawWidth;
                Integer height = sideways ? rawWidth : rawHeight;
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Long duration = durationText != null ? kotlin.text.StringsKt.toLongOrNull(durationText) : null;
                // sizeBytes comes from the file system, not from the retriever.
                Long size = Long.valueOf(file.length());
                String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                String bitrateText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                Long bitrate = bitrateText != null ? kotlin.text.StringsKt.toLongOrNull(bitrateText) : null;
                // The resulting HashMap accepts null values, so a field that could not be read
                // appears under its key with a null value instead of being left out.
                map = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair[]{
                        new kotlin.Pair("width", width),
                        new kotlin.Pair("height", height),
                        new kotlin.Pair("rawWidth", rawWidth),
                        new kotlin.Pair("rawHeight", rawHeight),
                        new kotlin.Pair("rotation", Integer.valueOf(rotation)),
                        new kotlin.Pair("durationMs", duration),
                        new kotlin.Pair("sizeBytes", size),
                        new kotlin.Pair("mimeType", mimeType),
                        new kotlin.Pair("bitrate", bitrate)});
            }
        } catch (Exception e) {
            // The map is built as the last step of the try block, so any exception leaves it null,
            // and the result below is still answered with that null.
            Log.e("MoonNative", "getVideoMetadata error for ".concat(path), e);
        } finally {
            if (retriever != null) {
                // A failure in release is swallowed, so it cannot stop the delivery below.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        // The result is answered exactly once on the owner's main handler, whether or not any
        // metadata was read.
        this.owner.mainHandler.post(new ResultDeliveryRunnable(this.result, map, 4));
        return kotlin.Unit.INSTANCE;
    }
}
