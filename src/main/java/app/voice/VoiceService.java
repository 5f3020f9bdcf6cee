package app.voice;

import android.app.Service;

public abstract class VoiceService extends Service {
    /**
     * This value is always 0 and is set once, in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
