/*
 * Launches MainActivity without the navigation-mode shadow and checks that its back-gesture
 * channel answers calls from the Dart side. isPredictiveBackEnabled is false before any intercept
 * request, and an unknown method gets notImplemented.
 */
package com.selremex.clientapp

import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun backGestureChannelAnswersFromTheStartedActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = MethodChannel(activity.flutterEngine!!.dartExecutor.dartSide, "com.selremex.clientapp/back_gesture")
        val replies = mutableListOf<Any?>()
        // Collects the replies in call order. The assertion right after the calls depends on both
        // replies arriving before invokeMethod returns.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { replies += result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += errorCode }
            override fun notImplemented() { replies += "notImplemented" }
        }
        dart.invokeMethod("isPredictiveBackEnabled", null, result)
        dart.invokeMethod("somethingElse", null, result)
        assertEquals(listOf(false, "notImplemented"), replies)
    }
}
