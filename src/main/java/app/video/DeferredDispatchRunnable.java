/*
 * Deferred step that passes a method call and its result to the plugin's runAsync. The call is
 * wrapped in an EncoderOperation whose kind is 0 when this task's kind is 0, and 1 otherwise.
 */
package app.video;

public final class DeferredDispatchRunnable implements Runnable {
    public final int kind;
    public final TimelapsePlugin dispatcher;
    public final io.flutter.plugin.common.MethodChannel.Result result;
    public final io.flutter.plugin.common.MethodCall sink;

    public DeferredDispatchRunnable(TimelapsePlugin timelapsePlugin, io.flutter.plugin.common.MethodChannel.Result methodResult, io.flutter.plugin.common.MethodCall methodCall, int i) {
        this.kind = i;
        this.dispatcher = timelapsePlugin;
        this.result = methodResult;
        this.sink = methodCall;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TimelapsePlugin timelapsePlugin = this.dispatcher;
                // The result is not answered here; runAsync receives it together with the
                // operation that will do the work.
                timelapsePlugin.runAsync(this.result, new EncoderOperation(timelapsePlugin, this.sink, 0));
                return;
            // Every nonzero kind maps to operation kind 1.
            default:
                TimelapsePlugin timelapsePlugin2 = this.dispatcher;
                timelapsePlugin2.runAsync(this.result, new EncoderOperation(timelapsePlugin2, this.sink, 1));
                return;
        }
    }
}
