package app.workout.ui;

import android.view.View;
import app.core.SharedResources;
import app.util.ScopedAction;
import java.util.Map;

public final class GroupRemoveAction implements Kd.a_2 {

  public final PreviewViewHolder host;

  public final WorkoutSessionState state;

  public final NativeCalendarWorkout group;

  public final GroupItem item;

    public GroupRemoveAction(PreviewViewHolder previewViewHolder, WorkoutSessionState state, NativeCalendarWorkout calendarWorkout, GroupItem item) {
        this.host = previewViewHolder;
        this.state = state;
        this.group = calendarWorkout;
        this.item = item;
    }

  @Override
  public final Object invoke() {
    View resolvedView = host.view;
    // Feedback fires on every call, even when the removal is already pending.
    resolvedView.performHapticFeedback(0);
    int dayEpoch = group.day;
    String groupKeyValue = item.key;
    StringBuilder keyBuilder = new StringBuilder();
    keyBuilder.append("group:");
    keyBuilder.append(dayEpoch);
    keyBuilder.append(":");
    keyBuilder.append(groupKeyValue);
    // Example: day 27 and key "legs" give "group:27:legs"; this id also guards against duplicate
    // dispatches.
    String actionId = keyBuilder.toString();
    WorkoutSessionState stateValue = state;
    // The group is hidden before the action is dispatched, so it disappears without waiting for
    // the result.
    if (!stateValue.pendingKeys.contains(actionId)) {
      stateValue.hiddenGroupKeys.add(actionId);
      ActionType actionType = ActionType.removeGroup;
      Map dayGroupMap = xd.z_2.j0(new wd.k_2[]{
          new wd.k_2("day", dayEpoch),
          new wd.k_2("groupKey", groupKeyValue)});
      WorkoutSessionState.dispatchAction(stateValue, new SharedResources(actionType, dayGroupMap, 4), actionId, null, new ScopedAction(12, stateValue, actionId), 4);
    }
    return wd.A_2.a;
  }
}
