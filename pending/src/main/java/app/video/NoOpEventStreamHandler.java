package app.video;

/**
 * Accepts listen and cancel without emitting anything, so the stream stays silent.
 */
public final class NoOpEventStreamHandler implements yc.i_2 {
    @Override
    public final void onCancel(Object obj) {
    }

    @Override
    public final void onListen(Object obj, yc.g_2 eventSink) {
    }
}
