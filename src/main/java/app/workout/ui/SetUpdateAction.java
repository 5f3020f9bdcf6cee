/*
 * The click action for a set row. It fires haptic feedback on the host view, applies the reps and
 * weight inputs through WorkoutDialogs.applyInputChange, and then dispatches toggleSet for the day
 * and set id. Both input changes use the same captured states, and the dispatched action gets a
 * key specific to that set.
 */
package app.workout.ui;

import app.action.ActionEnvelope;
import java.util.Map;

public final class SetUpdateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int day;
    public final boolean enabled;
    public final PreviewViewHolder host;
    public final androidx.compose.runtime.MutableState<Object> reps;
    public final androidx.compose.runtime.MutableState<Object> weight;
    public final NativeCalendarSet set;
    public final androidx.compose.runtime.MutableState<Object> extra;
    public final WorkoutSessionState target;

    public SetUpdateAction(PreviewViewHolder host, WorkoutSessionState target, int day, NativeCalendarSet set, boolean enabled, androidx.compose.runtime.MutableState<Object> reps, androidx.compose.runtime.MutableState<Object> weight, androidx.compose.runtime.MutableState<Object> extra) {
        this.host = host;
        this.target = target;
        this.day = day;
        this.set = set;
        this.enabled = enabled;
        this.reps = reps;
        this.weight = weight;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        host.getView().performHapticFeedback(3);
        // Reps are applied before weight, and the toggle is dispatched only after both input
        // changes have been made.
        WorkoutDialogs.INSTANCE.applyInputChange(target, day, enabled, (androidx.compose.runtime.MutableState) reps, (androidx.compose.runtime.State) weight, (androidx.compose.runtime.MutableState) extra, SetField.reps);
        WorkoutDialogs.INSTANCE.applyInputChange(target, day, enabled, (androidx.compose.runtime.MutableState) reps, (androidx.compose.runtime.State) weight, (androidx.compose.runtime.MutableState) extra, SetField.weight);
        // The id is read once, so the map and the key carry the same value.
        String setId = set.getId();
        ActionType toggleSet = ActionType.toggleSet;
        kotlin.Pair[] pairArr = new kotlin.Pair[]{new kotlin.Pair("day", Integer.valueOf(day)), new kotlin.Pair("setId", setId)};
        Map map = kotlin.collections.MapsKt.mapOf(pairArr);
        // For example, day 2 and set id "abc" give the key "set:2:abc", so each set on each day
        // has its own key.
        target.dispatchAction(new ActionEnvelope(toggleSet, map), "set:" + day + ":" + setId);
        return kotlin.Unit.INSTANCE;
    }
}
