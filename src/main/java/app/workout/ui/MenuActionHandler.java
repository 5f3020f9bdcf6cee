/*
 * Runs one menu or toolbar command against WorkoutSessionState, chosen by kind. Most kinds do one
 * of three things: they clear the selected item and notify, they call dispatchLeave with an
 * ActionType and an empty map, or they wrap an ActionType in an ActionEnvelope sent under a key
 * such as "history" or "days". A few kinds carry more logic. Kind 5 resolves a pending EventSink
 * before it falls back to the dispatcher. Kind 8 starts a busy period and schedules a new handler
 * of kind 19, which lands in the default branch. The default branch runs a LayerOrBackdropCallback
 * either directly or through a pending action.
 */
package app.workout.ui;

import app.action.ActionEnvelope;
import java.util.Map;

public final class MenuActionHandler implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final WorkoutSessionState target;

    public MenuActionHandler(WorkoutSessionState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 run identical code.
        switch(this.kind) {
            case 0:
                target.setSelectedItem(null);
                target.notifyListener();
                return kotlin.Unit.INSTANCE;
            case 1:
                target.setSelectedItem(null);
                target.notifyListener();
                return kotlin.Unit.INSTANCE;
            case 2:
                target.setSelectedItem(null);
                target.notifyListener();
                return kotlin.Unit.INSTANCE;
            case 3:
                target.dispatchLeave(ActionType.openCoachChat, kotlin.collections.MapsKt.emptyMap());
                return kotlin.Unit.INSTANCE;
            case 4:
                target.dispatchLeave(ActionType.openSubscription, kotlin.collections.MapsKt.emptyMap());
                return kotlin.Unit.INSTANCE;
            case 5:
                WorkoutSessionState w5 = target;
                EventSink token = w5.getEventSink();
                // Сначала закрывается ожидающее событие, иначе срабатывает обычный обработчик
                if (token != null) {
                    // The sink is cleared and the listener notified before the thunk runs, so a
                    // thunk that reads getEventSink gets null and this branch cannot reach the
                    // same sink again.
                    w5.setEventSink(null);
                    w5.notifyListener();
                    ((functions.Thunk) token.d).invoke();
                } else {
                    w5.getDispatcher().e.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                // Undo and redo share the key "history", and kinds 11 to 13 share "days".
                target.dispatchAction(new ActionEnvelope(ActionType.undo, kotlin.collections.MapsKt.emptyMap()), "history");
                return kotlin.Unit.INSTANCE;
            case 7:
                target.dispatchAction(new ActionEnvelope(ActionType.redo, kotlin.collections.MapsKt.emptyMap()), "history");
                return kotlin.Unit.INSTANCE;
            case 8:
                WorkoutSessionState w8 = target;
                // Nothing happens while a "leave" key is pending or the state is already busy, so
                // repeated taps before the follow-up runs schedule it only once.
                if (!w8.getPendingKeys().contains("leave") && !w8.getBusy()) {
                    w8.setBusy(true);
                    w8.notifyListener();
                    // The repository function receives 48L and a callback that runs a new handler
                    // of kind 19, which reaches the default branch below.
                    w8.getRepository().invoke(48L, () -> { new MenuActionHandler(w8, 19).invoke(); return kotlin.Unit.INSTANCE; });
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                target.dispatchLeave(ActionType.startWorkout, kotlin.collections.MapsKt.emptyMap());
                return kotlin.Unit.INSTANCE;
            case 10:
                WorkoutSessionState w10 = target;
                w10.setCurrentDay(w10.getToday());
                w10.notifyListener();
                w10.dispatchAction(new ActionEnvelope(ActionType.backToToday, kotlin.collections.MapsKt.emptyMap()), "today");
                return kotlin.Unit.INSTANCE;
            case 11:
                target.dispatchAction(new ActionEnvelope(ActionType.clearSelected, kotlin.collections.MapsKt.emptyMap()), "days");
                return kotlin.Unit.INSTANCE;
            case 12:
                target.dispatchAction(new ActionEnvelope(ActionType.resetSelected, kotlin.collections.MapsKt.emptyMap()), "days");
                return kotlin.Unit.INSTANCE;
            case 13:
                target.dispatchAction(new ActionEnvelope(ActionType.repeatWeekly, kotlin.collections.MapsKt.emptyMap()), "days");
                return kotlin.Unit.INSTANCE;
            case 14:
                WorkoutSessionState w14 = target;
                // Sends the negation of the snapshot's current copyOnMove flag. With no snapshot
                // the current value counts as false, so true is sent.
                Map payload = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("value", !((w14.getSnapshot() != null) ? w14.getSnapshot().getCopyOnMove() : false)));
                w14.dispatchAction(new ActionEnvelope(ActionType.setCopyOnMove, payload), "copyOnMove");
                return kotlin.Unit.INSTANCE;
            case 15:
                target.getDispatcher().e.invoke();
                return kotlin.Unit.INSTANCE;
            case 16:
                target.dispatchLeave(ActionType.openSettings, kotlin.collections.MapsKt.emptyMap());
                return kotlin.Unit.INSTANCE;
            case 17:
                target.dispatchLeave(ActionType.openInFlutter, kotlin.collections.MapsKt.emptyMap());
                return kotlin.Unit.INSTANCE;
            case 18:
                target.dispatchLeave(ActionType.addExercise, kotlin.collections.MapsKt.emptyMap());
                return kotlin.Unit.INSTANCE;
            default:
                WorkoutSessionState w18 = target;
                // The default branch also serves kind 19 from the kind 8 follow-up. The callback
                // is built with 1. When no pending action is set it runs at once with null;
                // otherwise it is handed to the pending action, which decides whether to call it.
                LayerOrBackdropCallback callback = new LayerOrBackdropCallback(w18, 1);
                kotlin.jvm.functions.Function1<Object, Object> local = w18.getPendingAction();
                if (local == null) {
                    callback.invoke(null);
                } else {
                    local.invoke(callback);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
