package app.picker

import android.os.Looper
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A release of the sheet settles on the anchor its offset and velocity pick, or back on the value it
// left when the sheet refuses the new one.
@OptIn(ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
class SheetSettleTest {
    private object Frames : MonotonicFrameClock {
        var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    // The state writes schedule Compose's apply notifications on the main looper: they run before the
    // next test, or that test's screens would not redraw.
    @After
    fun drain() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sheet(confirm: (Expanded) -> Boolean) = SheetController(
        SheetAnchoredState(
            Expanded.Expanded,
            DraggableAnchors {
                Expanded.Expanded at 0f
                Expanded.Hidden at 1000f
            },
            { distance -> distance / 2 },
            { 500f },
            tween(100),
            confirm,
        )
    )

    private fun release(controller: SheetController, dragged: Float, velocity: Float) = runBlocking(Frames) {
        controller.anchoredState.real.dispatchRawDelta(dragged)
        AnimateValueCoroutine(controller, velocity).invoke(this)
    }

    @Test
    fun aReleasePastHalfWayOrAFlingSettlesOnTheNextAnchor() {
        val far = sheet { true }
        release(far, 600f, 0f)
        assertEquals(Expanded.Hidden, far.anchoredState.currentValueState.value)
        assertEquals(1000f, far.anchoredState.requireOffset(), 0f)

        val near = sheet { true }
        release(near, 300f, 0f)
        assertEquals(Expanded.Expanded, near.anchoredState.currentValueState.value)
        assertEquals(0f, near.anchoredState.requireOffset(), 0f)

        val flung = sheet { true }
        release(flung, 100f, 800f)
        assertEquals(Expanded.Hidden, flung.anchoredState.currentValueState.value)
    }

    @Test
    fun aRefusedTargetSnapsBackToTheCurrentValue() {
        val refusing = sheet { it != Expanded.Hidden }
        release(refusing, 800f, 0f)
        assertEquals(Expanded.Expanded, refusing.anchoredState.currentValueState.value)
        assertEquals(0f, refusing.anchoredState.requireOffset(), 0f)
    }
}
