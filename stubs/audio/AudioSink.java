// Stand-in for Media3's DefaultAudioSink release bookkeeping (library internals under an invented
// name): the lock, the count of pending track releases and their executor.
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioSink() {}
}
