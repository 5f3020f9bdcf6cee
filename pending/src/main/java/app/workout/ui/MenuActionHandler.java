package app.workout.ui;

import app.core.SharedResources;
import java.util.Map;

/**
 * Runs one action per kind. Kinds 0 to 2 behave the same and clear the displayed item. Every kind
 * above 18 takes the pending-action path.
 */
public final class MenuActionHandler implements Kd.a_2 {
    public final int kind;
    public final WorkoutSessionState target;

    public MenuActionHandler(WorkoutSessionState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                target.displayedItem = null;
                target.notifyListener();
                return wd.A_2.a;
            case 1:
                target.displayedItem = null;
                target.notifyListener();
                return wd.A_2.a;
            case 2:
                target.displayedItem = null;
                target.notifyListener();
                return wd.A_2.a;
            case 3:
                // Kinds 3, 4, 9 and 16 to 18 leave the screen through dispatchLeave, all with the
                // same fixed payload.
                target.dispatchLeave(ActionType.openCoachChat, xd.u_2.a);
                return wd.A_2.a;
            case 4:
                target.dispatchLeave(ActionType.openSubscription, xd.u_2.a);
                return wd.A_2.a;
            case 5:
                WorkoutSessionState w5 = target;
                C0.z0_2 token = w5.eventSink;
                // Сначала закрывается ожидающее событие, иначе срабатывает обычный обработчик
                if (token != null) {
                    // The sink is cleared and listeners are notified before its callback runs, so
                    // a nested call finds no pending event.
                    w5.eventSink = null;
                    w5.notifyListener();
                    ((DismissCallback) token.d).invoke();
                } else {
                    ((o5.d_2) w5.dispatcher.e).invoke();
                }
                return wd.A_2.a;
            case 6:
                // Undo and redo share the key "history".
                WorkoutSessionState.dispatchAction(target, new SharedResources(ActionType.undo, null, 6), "history", null, null, 12);
                return wd.A_2.a;
            case 7:
                WorkoutSessionState.dispatchAction(target, new SharedResources(ActionType.redo, null, 6), "history", null, null, 12);
                return wd.A_2.a;
            case 8:
                WorkoutSessionState w8 = target;
                // Ignored while a leave is pending or a request is running. Busy is set before the
                // call, so repeated taps start nothing new.
                if (!w8.pendingKeys.contains("leave") && !w8.busy) {
                    w8.busy = true;
                    w8.notifyListener();
                    // Completion runs this class again with kind 19, which lands in the default
                    // branch.
                    w8.repository.invoke(48L, new MenuActionHandler(w8, 19));
                }
                return wd.A_2.a;
            case 9:
                target.dispatchLeave(ActionType.startWorkout, xd.u_2.a);
                return wd.A_2.a;
            case 10:
                WorkoutSessionState w10 = target;
                // The day is reset to getCurrentDay and shown before backToToday is sent.
                w10.currentDay = w10.getCurrentDay();
                w10.notifyListener();
                WorkoutSessionState.dispatchAction(w10, new SharedResources(ActionType.backToToday, null, 6), "today", null, null, 12);
                return wd.A_2.a;
            case 11:
                // Clear, reset and repeat weekly share the key "days".
                WorkoutSessionState.dispatchAction(target, new SharedResources(ActionType.clearSelected, null, 6), "days", null, null, 12);
                return wd.A_2.a;
            case 12:
                WorkoutSessionState.dispatchAction(target, new SharedResources(ActionType.resetSelected, null, 6), "days", null, null, 12);
                return wd.A_2.a;
            case 13:
                WorkoutSessionState.dispatchAction(target, new SharedResources(ActionType.repeatWeekly, null, 6), "days", null, null, 12);
                return wd.A_2.a;
            case 14:
                WorkoutSessionState w14 = target;
                // Sends the inverse of the current copy-on-move flag. A null snapshot counts as
                // false, so the first toggle sends true.
                Map payload = xd.z_2.i0(new wd.k_2("value", !((w14.snapshot != null) ? w14.snapshot.copyOnMove : false)));
                WorkoutSessionState.dispatchAction(w14, new SharedResources(ActionType.setCopyOnMove, payload, 4), "copyOnMove", null, null, 12);
                return wd.A_2.a;
            // Calls the dispatcher handler directly, without the pending-event check of kind 5.
            case 15:
                ((o5.d_2) target.dispatcher.e).invoke();
                return wd.A_2.a;
            case 16:
                target.dispatchLeave(ActionType.openSettings, xd.u_2.a);
                return wd.A_2.a;
            case 17:
                target.dispatchLeave(ActionType.openInFlutter, xd.u_2.a);
                return wd.A_2.a;
            case 18:
                target.dispatchLeave(ActionType.addExercise, xd.u_2.a);
                return wd.A_2.a;
            default:
                WorkoutSessionState w18 = target;
                // Without a pending action the callback runs directly with null. Otherwise the
                // pending action receives it.
                LayerOrBackdropCallback callback = new LayerOrBackdropCallback(w18, 1);
                MultiActionCallback local = w18.pendingAction;
                if (local == null) {
                    callback.invoke(null);
                } else {
                    local.invoke(callback);
                }
                return wd.A_2.a;
        }
    }
}
