// Accessor stand-in: reaches work-runtime's Kotlin-internal newWakeLock (androidx.work.impl.utils.WakeLocks) from outside the library.
package androidx.work.impl.utils;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLocksAccess {
    private WakeLocksAccess() {}

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        return WakeLocks.newWakeLock(context, tag);
    }
}
