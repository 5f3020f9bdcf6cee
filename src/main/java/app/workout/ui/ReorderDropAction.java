/*
 * Drop handler for a reorderable list. It first clears $draggedKey and sets $scrollAnimator to
 * 0.0f. It then looks up the dropped key in $itemKeys and compares that index with $indexState. On
 * a valid move it performs haptic feedback, stores $items in $orderState and sends a reorder
 * action for the current day through $controller. On any other drop it clears $itemKeys instead.
 */
package app.workout.ui;

import app.action.ActionEnvelope;

import java.util.ArrayList;
import java.util.List;

public final class ReorderDropAction implements kotlin.jvm.functions.Function0<Object> {
    public final androidx.compose.runtime.MutableState<Object> $draggedKey;
    public final NativeCalendarWorkout $dayState;
    public final a1.a0_2 $indexState;
    public final PreviewViewHolder $host;
    public final androidx.compose.runtime.MutableState<Object> $itemKeys;
    public final ArrayList $items;
    public final androidx.compose.runtime.MutableFloatState $scrollAnimator;
    public final androidx.compose.runtime.MutableState<Object> $orderState;
    public final WorkoutSessionState $controller;

    public ReorderDropAction(PreviewViewHolder host, ArrayList items,
            WorkoutSessionState controller, NativeCalendarWorkout dayState,
            androidx.compose.runtime.MutableState<Object> draggedKey, androidx.compose.runtime.MutableFloatState scrollAnimator,
            androidx.compose.runtime.MutableState<Object> itemKeys, a1.a0_2 indexState,
            androidx.compose.runtime.MutableState<Object> orderState) {
        this.$host = host;
        this.$items = items;
        this.$controller = controller;
        this.$dayState = dayState;
        this.$draggedKey = draggedKey;
        this.$scrollAnimator = scrollAnimator;
        this.$itemKeys = itemKeys;
        this.$indexState = indexState;
        this.$orderState = orderState;
    }

    @Override
    public final Object invoke() {
        a1.u_2 programEvents = WorkoutCalendarKt.LocalProgramEvents;
        // The id must be read first because the next line clears it. The animator is reset to 0.0f
        // whichever branch runs afterwards.
        String id = (String) $draggedKey.getValue();
        $draggedKey.setValue(null);
        ((a1.i0_2) $scrollAnimator).i(0.0f);
        List keys = (List) $itemKeys.getValue();
        // indexOf gives -1 for an id that is not in the list, and a null list also gives -1.
        // Either case falls to the else branch, as does a null id or an index equal to the current
        // one.
        int targetIndex = keys != null ? keys.indexOf(id) : -1;
        if (id != null && targetIndex >= 0
                && targetIndex != ((a1.j0_2) $indexState).h()) {
            $host.getView().performHapticFeedback(0);
            $orderState.setValue($items);
            int dayIndex = $dayState.getDay();
            int sourceIndex = ((a1.j0_2) $indexState).h();
            // Moving an item down inserts it after the target position
            int destIndex = sourceIndex < targetIndex ? targetIndex + 1 : targetIndex;
            // Dispatch needs dest to differ from both source and source + 1; in the examples
            // above, both 6 and 2 pass.
            if (sourceIndex != destIndex && sourceIndex + 1 != destIndex) {
                ActionType reorderAction = ActionType.reorder;
                ActionEnvelope action = new ActionEnvelope(reorderAction, (java.util.Map) kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                        new kotlin.Pair("day", Integer.valueOf(dayIndex)),
                        new kotlin.Pair("from", Integer.valueOf(sourceIndex)),
                        new kotlin.Pair("to", Integer.valueOf(destIndex))}));
                // The conflict key depends only on the day, for example "reorder:3", so every
                // reorder on one day uses the same key.
                String conflictKey = "reorder:" + dayIndex;
                $controller.dispatchAction(action, conflictKey);
            }
        } else {
            // A drop that does not qualify clears the key list and leaves $orderState unchanged.
            $itemKeys.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
