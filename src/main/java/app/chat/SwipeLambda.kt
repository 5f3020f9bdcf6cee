/*
 * Implements three behaviours picked by kind. Kind 0 forwards a Folder, a result callback and two
 * dismiss callbacks to ComposeScreens.moveMenuItems. Kind 1 draws the background behind a
 * swipe-to-dismiss row: it picks the start or end SwipeAction from the swipe direction, tints the
 * box with that action's color and, if an action applies, places its icon and label in a row. The
 * last kind reads its three arguments as a Boolean, notes and a media list, and passes them to
 * submitVerdict.
 */
package app.chat

import X0.A2_2
import androidx.compose.material3.SwipeToDismissBoxValue
import X0.O5
import X0.v5_2
import a1.H_2
import a1.k_2
import app.outbox.Folder
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository
import y0.C0_2
import y0.x0_2

class SwipeLambda(
    val kind: Int,
    val payload: Any?,
    val content: Any?,
    val onDismiss: Any?,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val item = payload as Folder
                val success = content as ((Any?) -> Any?)
                val dismiss = onDismiss as (() -> Any?)
                val dismissCallback = receiver as (() -> Any?)
                val composer = composer as k_2
                val changed = changed as Int
                var localChanged = changed
                // When the callback's change bits are unset, h(dismissCallback) chooses 4 or 2.
                // Those bits are later shifted left by 9 and masked with 0x1c00, so a value of 4
                // becomes 2048 in the flags passed to moveMenuItems.
                if ((localChanged and 6) == 0) {
                    val changeMask = if ((composer as H_2).h(dismissCallback)) 4 else 2
                    localChanged = localChanged or changeMask
                }
                if ((localChanged and 19) == 18 && (composer as H_2).E()) {
                    (composer as H_2).V()
                    return Unit
                }
                ComposeScreens.moveMenuItems(
                    item,
                    success,
                    dismiss,
                    dismissCallback,
                    composer,
                    (localChanged and 14) shl 9 and 0x1c00
                )
                return Unit
            }
            1 -> {
                val state = payload as v5_2
                val start = content as SwipeAction?
                var targetValue = onDismiss as SwipeAction?
                val composer = composer as k_2
                val changed = changed as Int
                if ((changed and 17) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                    return Unit
                }
                val direction = state.a()
                // StartToEnd (ordinal 0) picks the start action, and EndToStart keeps the end
                // action passed as onDismiss. Settled leaves no action, so the box falls back to
                // x1.r_2.j and no row is drawn.
                when (direction.ordinal) {
                    0 -> targetValue = start
                    1 -> targetValue = targetValue
                    else -> targetValue = null
                }
                val alignment = if (state.a() == SwipeToDismissBoxValue.StartToEnd) q1.b_2.d else q1.b_2.f
                val padding = 20f
                // The action's color goes through x1.r_2.b with 0.9f before becoming the box
                // background, and 20f is given as padding to y0.d_2.B.
                val modifier = y0.d_2.B(
                    s0.y_2.g(
                        C0_2.c,
                        if (targetValue != null)
                            x1.r_2.b(0.9f, targetValue.color)
                        else
                            x1.r_2.j,
                        x1.z_2.b,
                    ),
                    padding,
                    0f,
                    2,
                )
                // Background box, laid out node by node.
                val measurePolicy = y0.p_2.d(alignment, false)
                val compositeKeyHash = a1.q_2.t(composer)
                val composerImpl = composer as H_2
                val localMap = composerImpl.l()
                val materialized = q1.a_2.c(composer, modifier)
                val nodeConstructor = Q1.g_2.b
                // The node is created with k when S is true, and p0 is called otherwise. The
                // measure policy, local map, key hash and modifier are then set in that order, and
                // the inner row repeats the same sequence.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = Q1.g_2.f
                a1.q_2.F(setMeasurePolicy, composer, measurePolicy)
                val setLocalMap = Q1.g_2.e
                a1.q_2.F(setLocalMap, composer, localMap)
                val setKeyHash = Q1.g_2.g
                // The key hash is written only when S is true or the stored value differs from
                // compositeKeyHash.
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    La.i_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                val setModifier = Q1.g_2.d
                a1.q_2.F(setModifier, composer, materialized)
                // b0 takes a different key for the action and no-action branches. The row branch
                // closes its own f0 with p(true) before the closing calls below.
                if (targetValue != null) {
                    composerImpl.b0(-374060370)
                    // Row holding the action's icon and label.
                    val verticalAlignment = q1.b_2.U
                    val rowPolicy = x0_2.a(y0.j_2.g(6f), verticalAlignment, composer, 54)
                    val rowKeyHash = a1.q_2.t(composer)
                    val rowLocalMap = composerImpl.l()
                    val emptyModifier = q1.n.a
                    val rowModifier = q1.a_2.c(composer, emptyModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    a1.q_2.F(setMeasurePolicy, composer, rowPolicy)
                    a1.q_2.F(setLocalMap, composer, rowLocalMap)
                    if (composerImpl.S || composerImpl.P() != rowKeyHash) {
                        La.i_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    a1.q_2.F(setModifier, composer, rowModifier)
                    val icon = targetValue.icon
                    val contentColor = x1.r_2.e
                    A2_2.b(icon, null, C0_2.k(emptyModifier, padding), contentColor, composer, 3504, 0)
                    O5.b(
                        targetValue.label,
                        null,
                        contentColor,
                        0L,
                        f2.y_2.S,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        196992,
                        0,
                        131034
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.b0(-386167916)
                }
                // p(false) follows whichever b0 branch ran, and p(true) matches the outer f0, the
                // same way p(true) ends the inner row.
                composerImpl.p(false)
                composerImpl.p(true)
                return Unit
            }
            else -> {
                val folder = payload as Folder?
                val repository = content as PebbleRepository
                val item = onDismiss as PebbleItem?
                val content = receiver as Boolean
                val notes = composer as String
                val media = changed as List<*>
                // item and folder are asserted with !!, so a null in either constructor argument
                // throws here before the repository is called.
                repository.submitVerdict(item!!, folder!!, content, notes, media as List<String>)
                return Unit
            }
        }
    }

    /**
     * Builds the verdict kind, storing folder as payload, the repository as content and the item
     * as onDismiss.
     */
    constructor(viewModel: PebbleRepository, item: PebbleItem, folder: Folder) : this(2, folder, viewModel, item)
}
