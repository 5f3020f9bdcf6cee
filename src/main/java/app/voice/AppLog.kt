package app.voice

import android.util.Log
import app.callbacks.TraceLog

/** The voice loop's trace: each line goes to the system log under one tag. */
object AppLog : TraceLog {
    const val TAG = "OfflineVoice"

    override fun write(message: String) {
        Log.i(TAG, message)
    }
}
