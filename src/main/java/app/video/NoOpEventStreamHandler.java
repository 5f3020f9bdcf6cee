/*
 * Event stream handler whose listen and cancel callbacks both do nothing, so this handler never
 * passes events to a subscriber.
 */
package app.video;

public final class NoOpEventStreamHandler implements io.flutter.plugin.common.EventChannel.StreamHandler {
    @Override
    public final void onCancel(Object obj) {
    }

    @Override
    public final void onListen(Object obj, io.flutter.plugin.common.EventChannel.EventSink eventSink) {
    }
}
