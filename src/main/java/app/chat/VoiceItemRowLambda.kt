/*
 * Row content for a lazy list, called with the item scope, the index, the composer and the changed
 * flags. The constructor is picked by parameter order: thirdState passed last as a MutableState
 * gives mode 1, and passed third as a State gives mode 0. Mode 0 casts items[index] to PebbleItem,
 * checks the Set in thirdState for its id and calls ComposeScreens.reportRow with five callbacks.
 * Mode 1 casts it to Pebble, takes the folder from the FilterTab in firstState and calls
 * ComposeScreens.pipelineItemRow with three callbacks. Each callback object from P() is reused
 * unless an h(...) check is true or it equals a1.j_2.a; in that case a new object is built and
 * passed to m0.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.callbacks.OutboxToggleCallback
import app.lambdas.RepositoryCallback
import app.outbox.Pebble
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository

/**
 * Lazy list item content. Mode 0 draws a [PebbleItem] row, mode 1 draws an outbox [Pebble] row.
 */
class VoiceItemRowLambda : (Any?, Any?, Any?, Any?) -> Any? {

    @JvmField
    val mode: Int

    @JvmField
    val items: List<*>

    @JvmField
    val repository: PebbleRepository

    @JvmField
    val firstState: MutableState<Any?>

    @JvmField
    val secondState: MutableState<Any?>

    /**
     * Declared as State so mode 0 can take a read-only state; mode 1 casts it back to MutableState
     * when building its pin action.
     */
    @JvmField
    val thirdState: androidx.compose.runtime.State<Any?>

    constructor(
        items: List<*>,
        repository: PebbleRepository,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
    ) {
        mode = 1
        this.items = items
        this.repository = repository
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
    }

    constructor(
        items: List<*>,
        repository: PebbleRepository,
        thirdState: androidx.compose.runtime.State<Any?>,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
    ) {
        mode = 0
        this.items = items
        this.repository = repository
        this.thirdState = thirdState
        this.firstState = firstState
        this.secondState = secondState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as a1.k_2
        val changed = (p4 as Number).toInt()
        val composerImpl = composer as a1.H_2

        // Compose skip flags for the item scope and the index
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(p1)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }

        when (mode) {
            0 -> {
                // 0x93 keeps bit 0x80 and the low bit of each pair, and 146 is 0x92. With changed
                // = 0x80 and both checks false, dirty = 0x80|2|16 = 146, so the body may be
                // skipped. With changed = 0 the 0x80 bit is missing and the row always composes.
                if ((dirty and 0x93) == 146 && composerImpl.E()) {
                    composerImpl.V()
                } else {
                    val item = items[index] as PebbleItem
                    composerImpl.b0(660534702)
                    // A null or non-Set value in thirdState throws ClassCastException here.
                    val isPending = (thirdState.value as Set<*>).contains(item.id)
                    val empty = a1.j_2.a

                    val itemChanged = composerImpl.h(item)
                    var onDelete = composerImpl.P()
                    // Only item is checked here, so a cached ResetOrSelectAction keeps the
                    // firstState and secondState objects it was built with.
                    if (itemChanged || onDelete === empty) {
                        onDelete = ResetOrSelectAction(item, firstState, secondState)
                        composerImpl.m0(onDelete)
                    }

                    val repo = repository
                    // Using or rather than || makes both h calls run every time, even when the
                    // first is already true.
                    val resendChanged = composerImpl.h(repo) or composerImpl.h(item)
                    var onResend = composerImpl.P()
                    if (resendChanged || onResend === empty) {
                        // The same RepositoryItemAction class serves three callbacks, told apart
                        // only by the last argument 0, 1 or 2.
                        onResend = RepositoryItemAction(repo, item, 0)
                        composerImpl.m0(onResend)
                    }

                    val queueChanged = composerImpl.h(repo) or composerImpl.h(item)
                    var onQueue = composerImpl.P()
                    if (queueChanged || onQueue === empty) {
                        onQueue = RepositoryItemAction(repo, item, 1)
                        composerImpl.m0(onQueue)
                    }

                    val rerunChanged = composerImpl.h(repo) or composerImpl.h(item)
                    var onRerun = composerImpl.P()
                    if (rerunChanged || onRerun === empty) {
                        onRerun = RepositoryCallback(9, repo, item)
                        composerImpl.m0(onRerun)
                    }

                    val editChanged = composerImpl.h(repo) or composerImpl.h(item)
                    var onEdit = composerImpl.P()
                    if (editChanged || onEdit === empty) {
                        onEdit = RepositoryItemAction(repo, item, 2)
                        composerImpl.m0(onEdit)
                    }

                    ComposeScreens.reportRow(
                        item,
                        isPending,
                        onDelete as (() -> Any?),
                        onResend as (() -> Any?),
                        onQueue as (() -> Any?),
                        onRerun as ((Any?) -> Any?),
                        onEdit as (() -> Any?),
                        composer,
                        0,
                    )
                    // Pairs with the b0(660534702) call above; both run only when the row is not
                    // skipped.
                    composerImpl.p(false)
                }
                return Unit
            }
            else -> {
                if ((dirty and 0x93) == 146 && composerImpl.E()) {
                    composerImpl.V()
                } else {
                    val pebble = items[index] as Pebble
                    composerImpl.b0(201400926)
                    val uiState = firstState
                    // firstState.value must be a FilterTab; in this mode the same state is also
                    // handed to every callback.
                    val folder = (uiState.value as FilterTab).folder
                    val repo = repository

                    val pinChanged = composerImpl.h(repo) or composerImpl.h(pebble)
                    var onPin = composerImpl.P()
                    val empty = a1.j_2.a
                    if (pinChanged || onPin === empty) {
                        // Valid only because the mode-1 constructor received thirdState as
                        // MutableState<Any?>.
                        val extraState = thirdState as MutableState<Any?>
                        // Only repo and pebble are checked, so a cached ItemAction keeps whichever
                        // secondState, firstState and thirdState it was built with.
                        val pinAction = ItemAction(repository, pebble, secondState, uiState, extraState)
                        composerImpl.m0(pinAction)
                        onPin = pinAction
                    }

                    val toggleChanged = composerImpl.h(repo) or composerImpl.h(pebble)
                    var onTogglePin = composerImpl.P()
                    if (toggleChanged || onTogglePin === empty) {
                        // Built with the number 2 and the FilterTab state, and passed on as a
                        // one-argument function.
                        onTogglePin = OutboxToggleCallback(2, repo, pebble, uiState)
                        composerImpl.m0(onTogglePin)
                    }

                    val messageChanged = composerImpl.h(repo) or composerImpl.h(pebble)
                    var onShowMessage = composerImpl.P()
                    if (messageChanged || onShowMessage === empty) {
                        // Same ResetOrSelectAction class as in mode 0, built here from the repository, the
                        // pebble and the outbox state.
                        onShowMessage = ResetOrSelectAction(repo, pebble, uiState)
                        composerImpl.m0(onShowMessage)
                    }

                    ComposeScreens.pipelineItemRow(
                        pebble,
                        folder,
                        onPin as (() -> Any?),
                        onTogglePin as ((Any?) -> Any?),
                        onShowMessage as (() -> Any?),
                        composer,
                        0,
                    )
                    composerImpl.p(false)
                }
                return Unit
            }
        }
    }
}
