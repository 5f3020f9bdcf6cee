/*
 * A deferred answer to a Prompt, where kind chooses the boolean passed to answerPrompt. Kinds 0
 * and 1 both answer false and every other kind answers true.
 */
package app.workout.ui;

public final class ItemSelectAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Prompt item;
    public final WorkoutSessionState target;

    public ItemSelectAction(WorkoutSessionState target, Prompt item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                target.answerPrompt(item, false);
                return kotlin.Unit.INSTANCE;
            case 1:
                target.answerPrompt(item, false);
                return kotlin.Unit.INSTANCE;
            // The default branch covers kind 2 and any other value, and all of them answer true.
            default:
                target.answerPrompt(item, true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
