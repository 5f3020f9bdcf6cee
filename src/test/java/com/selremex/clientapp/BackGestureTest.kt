package com.selremex.clientapp

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.WindowOnBackInvokedDispatcher
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NavigationModeResources::class])
class BackGestureTest {

    /**
     * Each message the activity sends to Dart, as "channel method arguments", in the order sent;
     * the fallback answers each with null.
     */
    private val heard = mutableListOf<String>()

    @After
    fun resetMode() {
        // The mode lives in a companion object shared by every test, so it is cleared here or the
        // next test using the shadow would read this test's mode.
        NavigationModeResources.mode = null
    }

    private fun start(mode: Int): Pair<MainActivity, (String, Any?) -> Any?> {
        NavigationModeResources.mode = mode
        // Runs before the activity is built, so the opt-in is already on the installed package
        // when the activity's window is created.
        NavigationModeResources.optInToBackCallbacks()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val executor = activity.flutterEngine!!.dartExecutor
        executor.dartFallback = { channel, message, reply ->
            val call = message as MethodCall
            heard += "$channel ${call.method} ${call.arguments}"
            reply.reply(null)
        }
        val dart = MethodChannel(executor.dartSide, "com.selremex.clientapp/back_gesture")
        // Returns the reply only if it arrives before invokeMethod returns, otherwise "no reply".
        // An error gives its code and an unknown method gives "notImplemented", so each outcome is
        // one comparable value.
        val call = { method: String, arguments: Any? ->
            var answer: Any? = "no reply"
            dart.invokeMethod(method, arguments, object : MethodChannel.Result {
                override fun success(result: Any?) { answer = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
                override fun notImplemented() { answer = "notImplemented" }
            })
            answer
        }
        return activity to call
    }

    /**
     * The activity's backCallback among all callbacks registered on the window's dispatcher,
     * matched by identity, so a duplicate registration would show as a count above 1.
     */
    private fun registered(activity: MainActivity): List<Any> =
        activity.window.decorView.viewRootImpl.onBackInvokedDispatcher.mOnBackInvokedCallbacks.values.flatten()
            .filter { it === activity.backCallback }

    @Test
    fun interceptWithGestureNavigationTellsDartAndHandsTheGestureToIt() {
        val (activity, call) = start(NavigationModeResources.GESTURE)
        assertEquals(null, call("interceptBackGesture", mapOf("intercept" to true)))
        assertEquals(true, call("isPredictiveBackEnabled", null))
        // With intercept on, the activity's callback is on top of the dispatcher and is driven as
        // the system would drive it: started, then invoked.
        val callback = activity.window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback as OnBackAnimationCallback
        callback.onBackStarted(BackEvent(10f, 500f, 0f, BackEvent.EDGE_LEFT))
        callback.onBackInvoked()
        // The mode is reported once, when interception starts. The gesture then goes to Flutter's
        // flutter/backgesture channel, with the left edge as swipeEdge 0 and the 10, 500 touch
        // point passed through as touchOffset.
        assertEquals(
            listOf(
                "com.selremex.clientapp/back_gesture onNavigationModeDetected {isGestureNav=true}",
                "flutter/backgesture startBackGesture {touchOffset=[10.0, 500.0], progress=0.0, swipeEdge=0}",
                "flutter/backgesture commitBackGesture null",
            ),
            heard,
        )
        assertEquals(null, call("interceptBackGesture", mapOf("intercept" to false)))
        assertEquals(false, call("isPredictiveBackEnabled", null))
        // Turning interception off takes the callback off the window again.
        assertTrue(registered(activity).isEmpty())
    }

    @Test
    fun threeButtonNavigationRegistersNothingAndOnlyTellsTheMode() {
        val (activity, call) = start(NavigationModeResources.THREE_BUTTON)
        assertEquals(null, call("interceptBackGesture", mapOf("intercept" to true)))
        assertEquals(false, call("isPredictiveBackEnabled", null))
        // Under three-button navigation the activity creates no callback at all, yet it still
        // answers null to intercept and tells Dart the mode.
        assertEquals(null, activity.backCallback)
        assertEquals(listOf("com.selremex.clientapp/back_gesture onNavigationModeDetected {isGestureNav=false}"), heard)
    }

    @Test
    fun repeatedInterceptRegistersOnceAndOtherMethodsAreNotImplemented() {
        val (activity, call) = start(NavigationModeResources.GESTURE)
        call("interceptBackGesture", mapOf("intercept" to true))
        call("interceptBackGesture", mapOf("intercept" to true))
        // The second intercept neither registers a second callback nor reports the mode again.
        assertEquals(1, registered(activity).size)
        assertEquals(1, heard.size)
        assertEquals("notImplemented", call("somethingElse", null))
    }
}
