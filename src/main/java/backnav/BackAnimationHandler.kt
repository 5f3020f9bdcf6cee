package backnav

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodChannel

/**
 * The back callback [activity] registers while Dart intercepts the back gesture ([kind] 0): each
 * phase of the gesture goes to the Dart side on the framework's back-gesture channel.
 */
class BackAnimationHandler(val activity: FlutterFragmentActivity, val kind: Int) : OnBackAnimationCallback {

    private fun send(method: String, arguments: Any?) {
        val engine = activity.flutterEngine ?: return
        MethodChannel(engine.dartExecutor.binaryMessenger, "flutter/backgesture").invokeMethod(method, arguments)
    }

    private fun eventArguments(event: BackEvent): Map<String, Any?> = mapOf(
        "touchOffset" to if (event.touchX.isNaN() || event.touchY.isNaN()) null
        else listOf(event.touchX.toDouble(), event.touchY.toDouble()),
        "progress" to event.progress.toDouble(),
        "swipeEdge" to event.swipeEdge,
    )

    override fun onBackStarted(backEvent: BackEvent) = send("startBackGesture", eventArguments(backEvent))

    override fun onBackProgressed(backEvent: BackEvent) = send("updateBackGestureProgress", eventArguments(backEvent))

    override fun onBackInvoked() = send("commitBackGesture", null)

    override fun onBackCancelled() = send("cancelBackGesture", null)
}
