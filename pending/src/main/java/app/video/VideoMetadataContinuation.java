package app.video;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

/**
 * Reads video metadata for path off the main thread and posts the resulting map, or null, to
 * mainHandler.
 */
public final class VideoMetadataContinuation extends Cd.i_2 implements Kd.e_2 {
    public final String path;
    public final VideoToolsPlugin owner;
    public final Ra.h_2 result;

    public VideoMetadataContinuation(String str, VideoToolsPlugin videoToolsPlugin, Ra.h_2 methodResult, Ad.c_2 continuation) {
        super(2, continuation);
        this.path = str;
        this.owner = videoToolsPlugin;
        this.result = methodResult;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new VideoMetadataContinuation(this.path, this.owner, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoMetadataContinuation) create((Wd.B_2) obj, (Ad.c_2) obj2)).invokeSuspend(wd.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String path = this.path;
        Bd.a_2 coroutineSuspendMarker = Bd.a_2.COROUTINE_SUSPENDED;
        Vb.c_2.L0(obj);
        MediaMetadataRetriever retriever = null;
        // Stays null for a missing or empty file, or when any step throws; the null is still
        // posted, so the caller always gets an answer.
        HashMap map = null;
        try {
            File file = new File(path);
            if (file.exists() && file.length() != 0L) {
                MediaMetadataRetriever opened = new MediaMetadataRetriever();
                opened.setDataSource(path);
                // Assigned only after setDataSource succeeds.
                retriever = opened;
                String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                Integer rawWidth = widthText != null ? Td.x_2.w0(widthText) : null;
                String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                Integer rawHeight = heightText != null ? Td.x_2.w0(heightText) : null;
                String rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                Integer parsedRotation;
                int rotation;
                // A missing rotation, or one w0 returns null for, counts as 0.
                if (rotationText != null && (parsedRotation = Td.x_2.w0(rotationText)) != null) {
                    rotation = parsedRotation;
                } else {
                    rotation = 0;
                }
                // A quarter-turn rotation swaps the displayed width and height.
                boolean sideways = rotation == 90 || rotation == 270;
                // For example, raw 1920x1080 with rotation 90 reports width 1080 and height 1920;
                // the raw values are returned unchanged alongside.
                Integer width = sideways ? rawHeight : rawWidth;
                Integer height = sideways ? rawWidth : rawHeight;
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Long duration = durationText != null ? Td.x_2.x0(durationText) : null;
                // Size comes from the file, not the container metadata.
                Long size = Long.valueOf(file.length());
                String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                String bitrateText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                Long bitrate = bitrateText != null ? Td.x_2.x0(bitrateText) : null;
                map = xd.z_2.g0(new wd.k_2[]{
                        new wd.k_2("width", width),
                        new wd.k_2("height", height),
                        new wd.k_2("rawWidth", rawWidth),
                        new wd.k_2("rawHeight", rawHeight),
                        new wd.k_2("rotation", Integer.valueOf(rotation)),
                        new wd.k_2("durationMs", duration),
                        new wd.k_2("sizeBytes", size),
                        new wd.k_2("mimeType", mimeType),
                        new wd.k_2("bitrate", bitrate)});
            }
        } catch (Exception e) {
            Log.e("MoonNative", "getVideoMetadata error for ".concat(path), e);
        } finally {
            if (retriever != null) {
                try {
                    // Errors from release are swallowed so they cannot replace the result.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        // Runs after the finally block, so the retriever is already released when the answer is
        // posted.
        this.owner.mainHandler.post(new ResultDeliveryRunnable(this.result, map, 4));
        return wd.A_2.a;
    }
}
