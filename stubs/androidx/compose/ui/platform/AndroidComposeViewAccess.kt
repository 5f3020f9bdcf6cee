// Accessor stand-in: reaches AndroidComposeView's private previousMotionEvent, relayoutTime and sendSimulatedEvent (reflection; the class is internal to Compose UI).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.platform

import android.view.MotionEvent

internal object AndroidComposeViewAccess {
    private val previousMotionEventField =
        AndroidComposeView::class.java.getDeclaredField("previousMotionEvent").apply { isAccessible = true }
    private val relayoutTimeField =
        AndroidComposeView::class.java.getDeclaredField("relayoutTime").apply { isAccessible = true }
    private val sendSimulatedEventMethod = AndroidComposeView::class.java.getDeclaredMethod(
        "sendSimulatedEvent",
        MotionEvent::class.java,
        Int::class.javaPrimitiveType,
        Long::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
    ).apply { isAccessible = true }

    /** The last motion event the view dispatched. */
    fun previousMotionEvent(view: AndroidComposeView): MotionEvent? = previousMotionEventField.get(view) as MotionEvent?

    /** The time of the view's last relayout, used as the simulated event's time. */
    fun relayoutTime(view: AndroidComposeView): Long = relayoutTimeField.getLong(view)

    /** Dispatches a copy of [event] with [action] at [eventTime] through the view's pointer input. */
    fun sendSimulatedEvent(view: AndroidComposeView, event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        sendSimulatedEventMethod.invoke(view, event, action, eventTime, forceHover)
    }
}
