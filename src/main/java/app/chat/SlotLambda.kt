/*
 * Supplies two composable slots selected by kind. Kind 0 fills a single-choice segmented button
 * row with one button per FilterTab. Any other kind draws a top-bar icon button whose click action
 * is a TabStateAction on selectedState. Both kinds test the changed flags against E() before
 * drawing and return after V() when they match. Click lambdas are cached in the composer through P
 * and m0, so they are rebuilt only when needed.
 */
package app.chat

import X0.D4_2
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import X0.G4_2
import X0.h4_2
import a1.H_2
import a1.j_2
import a1.k_2
import app.workout.ui.DispatchAction

class SlotLambda(
    val selectedState: MutableState<Any?>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?) {
        val composer = composer as k_2
        var changed = changed as Int
        when (kind) {
            0 -> {
                val scope = rowScope as SingleChoiceSegmentedButtonRowScope
                val intValue = (changed and 6)
                if (intValue == 0) {
                    // If the scope's change bits are unset, f(scope) chooses whether 4 or 2 is
                    // recorded, so the skip test below always sees a definite value.
                    changed = changed or if ((composer as H_2).f(scope)) 4 else 2
                }
                val i2 = changed
                if ((i2 and 19) == 18) {
                    val composerImpl = composer as H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                FilterTab.entries.forEachIndexed { index, tab ->
                    val isSelected = selectedState.value == tab
                    val composerHandle = composer as H_2
                    val changedTab = composerHandle.d(tab.ordinal)
                    var callback = composerHandle.P()
                    // A new DispatchAction is built when d reports the tab's ordinal as changed or
                    // the cached slot still holds j_2.a. m0 then stores it for later passes.
                    if (changedTab || callback === j_2.a) {
                        callback = DispatchAction(8, tab, selectedState)
                        composerHandle.m0(callback)
                    }
                    val onClick = callback as () -> Any?
                    // The button's shape depends on its position in the row.
                    val count = FilterTab.entries.size
                    val baseShape = G4_2.c(Z0.F_2.j, composer) as androidx.compose.foundation.shape.CornerBasedShape
                    // With four tabs, index 0 gets G4_2.d of the base shape, index 3 gets G4_2.a,
                    // and indexes 1 and 2 get x1.z_2.b. A single tab keeps the base shape
                    // unchanged.
                    val shape: androidx.compose.ui.graphics.Shape = if (count == 1) {
                        baseShape
                    } else if (index == 0) {
                        G4_2.d(baseShape)
                    } else if (index == count - 1) {
                        G4_2.a(baseShape)
                    } else {
                        x1.z_2.b
                    }
                    D4_2.a(
                        scope,
                        isSelected,
                        onClick,
                        shape,
                        null,
                        false,
                        null,
                        null,
                        null,
                        k1.g_2.e(-1145543323, composer, { c: Any?, _: Any? ->
                            X0.O5.b(tab.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c as k_2, 0, 0, 131070)
                        }),
                        composer,
                        (i2 shr 0) and 14
                    )
                }
                return Unit
            }
            else -> {
                if ((changed and 17) == 16) {
                    val composerImpl = composer as H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val composerImpl = composer as H_2
                var cached = composerImpl.P()
                // This action is built once and reused, since unlike the per-tab callbacks it
                // depends on no changed value.
                if (cached === j_2.a) {
                    cached = TabStateAction(selectedState, 0)
                    composerImpl.m0(cached)
                }
                h4_2.j(cached as (() -> Any?), null, false, null, ComposeScreens.topBarIconContent, composer, 0x30006, 0x1e)
                return Unit
            }
        }
    }
}
