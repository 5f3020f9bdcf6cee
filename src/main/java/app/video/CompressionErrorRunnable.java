/*
 * Reports a stored exception as an error on a Flutter method result. Kinds 0 and 1 use code
 * COMPRESSION_ERROR with a file or byte-array message prefix, and every other kind uses code
 * encoder with the bare message.
 */
package app.video;

public final class CompressionErrorRunnable implements Runnable {
    public final Exception error;
    public final io.flutter.plugin.common.MethodChannel.Result result;
    public final int kind;

    public CompressionErrorRunnable(io.flutter.plugin.common.MethodChannel.Result methodResult, Exception exc, int i) {
        this.kind = i;
        this.result = methodResult;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.result.error("COMPRESSION_ERROR", "Error compressing image: " + this.error.getMessage(), null);
                return;
            case 1:
                this.result.error("COMPRESSION_ERROR", "Error compressing image from bytes: " + this.error.getMessage(), null);
                return;
            // Every kind other than 0 and 1 lands here, and a null exception message is passed
            // through unchanged.
            default:
                this.result.error("encoder", this.error.getMessage(), null);
                return;
        }
    }
}
