// Stand-in for the Intercom SDK composer's camera button callbacks (not served).
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import android.content.Context
import androidx.compose.runtime.MutableState
import capture.CaptureResult
object CameraInputButtonKt {
    /** A taken picture hands the file the state holds to [onResult]. */
    @JvmStatic
    fun g(onResult: (Any?) -> Any?, context: Context, authority: String, state: MutableState<Any?>, result: CaptureResult): Any {
        if (result.success && state.value != null) onResult(state.value)
        return Unit
    }
}
