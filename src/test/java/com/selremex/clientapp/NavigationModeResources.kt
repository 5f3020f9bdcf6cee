package com.selremex.clientapp

import android.content.res.Resources
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The device's navigation mode (`config_navBarInteractionMode`: 0 three buttons, 2 gestures) as a
 * Robolectric device setting: while [mode] is set, the framework resource reads as that value.
 */
@Implements(Resources::class)
class NavigationModeResources : ShadowResources() {
    @RealObject
    private lateinit var resources: Resources

    @Implementation
    fun getInteger(id: Int): Int {
        val value = mode
        if (value != null && id == resources.getIdentifier("config_navBarInteractionMode", "integer", "android")) {
            return value
        }
        return reflector(Direct_::class.java, resources).getInteger(id)
    }

    @ForType(Resources::class)
    interface Direct_ {
        @Direct
        fun getInteger(id: Int): Int
    }

    companion object {
        const val THREE_BUTTON = 0
        const val GESTURE = 2

        /**
         * The app's opt-in to back callbacks (the manifest's `android:enableOnBackInvokedCallback`,
         * an API 33 attribute that the aapt here cannot compile), set on the installed package.
         */
        @JvmStatic
        fun optInToBackCallbacks() {
            val app = RuntimeEnvironment.getApplication()
            val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            info.applicationInfo!!.setEnableOnBackInvokedCallback(true)
            info.activities?.forEach { it.applicationInfo?.setEnableOnBackInvokedCallback(true) }
            app.applicationInfo.setEnableOnBackInvokedCallback(true)
        }

        /** Set by the tests and the start command; null leaves the framework's value. */
        @JvmStatic
        var mode: Int? = null
    }
}
