/*
 * Click handler that removes a workout group from a calendar day. It hides the group at once and
 * then dispatches a removeGroup action through the session state. The day number and group key
 * form one string id that serves as the hidden-set entry, the pending-set lookup and the
 * dispatched action's id.
 */
package app.workout.ui;

import android.view.View;
import app.action.ActionEnvelope;
import app.util.ScopedAction;
import java.util.Map;

public final class GroupRemoveAction implements kotlin.jvm.functions.Function0<Object> {

  public final PreviewViewHolder host;

  public final WorkoutSessionState state;

  public final NativeCalendarWorkout group;

  public final NativeCalendarGroup item;

    public GroupRemoveAction(PreviewViewHolder previewViewHolder, WorkoutSessionState state, NativeCalendarWorkout calendarWorkout, NativeCalendarGroup item) {
        this.host = previewViewHolder;
        this.state = state;
        this.group = calendarWorkout;
        this.item = item;
    }

  @Override
  public final Object invoke() {
    View resolvedView = host.getView();
    resolvedView.performHapticFeedback(0);
    int dayEpoch = group.getDay();
    String groupKeyValue = item.getGroupKey();
    // Builds an id such as "group:19:legs" (day number, then group key). The same day and group
    // always give the same id.
    StringBuilder keyBuilder = new StringBuilder();
    keyBuilder.append("group:");
    keyBuilder.append(dayEpoch);
    keyBuilder.append(":");
    keyBuilder.append(groupKeyValue);
    String actionId = keyBuilder.toString();
    WorkoutSessionState stateValue = state;
    // If an action with this id is already pending, the tap does nothing, so repeated taps never
    // dispatch twice.
    if (!stateValue.getPendingKeys().contains(actionId)) {
      // The group is hidden before the action finishes, so the UI updates without waiting for the
      // result.
      stateValue.getHiddenGroupKeys().add(actionId);
      ActionType actionType = ActionType.removeGroup;
      Map dayGroupMap = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
          new kotlin.Pair("day", dayEpoch),
          new kotlin.Pair("groupKey", groupKeyValue)});
      // The ScopedAction is built with the same state and id, which ties the outcome back to this
      // pending entry.
      stateValue.dispatchAction(new ActionEnvelope(actionType, dayGroupMap), actionId, java.util.Collections.emptyMap(), new ScopedAction(12, stateValue, actionId));
    }
    return kotlin.Unit.INSTANCE;
  }
}
