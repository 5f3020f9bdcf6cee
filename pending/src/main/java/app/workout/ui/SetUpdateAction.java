package app.workout.ui;

import app.core.SharedResources;
import java.util.Map;

public final class SetUpdateAction implements Kd.a_2 {
    public final int day;
    public final boolean enabled;
    public final PreviewViewHolder host;
    public final a1.c0_2 reps;
    public final a1.c0_2 weight;
    public final NativeCalendarSet set;
    public final a1.c0_2 extra;
    public final WorkoutSessionState target;

    public SetUpdateAction(PreviewViewHolder host, WorkoutSessionState target, int day, NativeCalendarSet set, boolean enabled, a1.c0_2 reps, a1.c0_2 weight, a1.c0_2 extra) {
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
        // Both pending inputs are applied, reps first and then weight, before the toggle is
        // dispatched.
        host.view.performHapticFeedback(3);
        WorkoutDialogs.applyInputChange(target, day, enabled, reps, weight, extra, SetField.reps);
        WorkoutDialogs.applyInputChange(target, day, enabled, reps, weight, extra, SetField.weight);
        String setId = set.id;
        ActionType toggleSet = ActionType.toggleSet;
        wd.k_2[] pairArr = new wd.k_2[]{new wd.k_2("day", Integer.valueOf(day)), new wd.k_2("setId", setId)};
        Map map = xd.z_2.j0(pairArr);
        // The key combines the day and the set id, e.g. day 3 and set s1 give "set:3:s1".
        WorkoutSessionState.dispatchAction(target, new SharedResources(toggleSet, map, 4), "set:" + day + ":" + setId, null, null, 12);
        return wd.A_2.a;
    }
}
