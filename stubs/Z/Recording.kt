// CameraX video (camera-video) under R8's short names: Quality (g_2), VideoRecordEvent (V_2) and its Finalize event (P_2).
package Z

import androidx.camera.video.Quality
import androidx.camera.video.VideoRecordEvent


/** The finalize event's error code (`getError`). */
val VideoRecordEvent.Finalize.b: Int get() = error

/** The finalize event's cause (`getCause`). */
val VideoRecordEvent.Finalize.c: Throwable? get() = cause

object g_2 {
    /** The recorder's preferred quality. */
    @JvmField val f: Quality = Quality.HD
}
