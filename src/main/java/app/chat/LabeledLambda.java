/*
 * A two-argument composable body that passes a label, a D1.f_2 source, a long duration and an
 * action to one of two ComposeScreens functions chosen by kind: removableChip for 0, agentMessage
 * for any other value. The action's real type must match the branch, because it is cast to
 * Function0 for 0 and to k1.f_2 otherwise.
 */
package app.chat;

public final class LabeledLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final kotlin.Function<?> action;
    public final int flags;
    public final long duration;
    public final String label;
    public final D1.f_2 source;

    public LabeledLambda(String str, D1.f_2 iconResource, long durationMs, kotlin.Function<?> slot, int i, int i4) {
        this.kind = i4;
        this.label = str;
        this.source = iconResource;
        this.duration = durationMs;
        this.action = slot;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i4 = this.kind;
        a1.k_2 composer = (a1.k_2) obj;
        switch (i4) {
            case 0:
                ((Number) obj2).intValue();
                // flags | 1 sets the lowest bit before a1.q_2.H: flags 6 becomes 7, and flags 7
                // stays 7.
                ComposeScreens.removableChip(this.label, this.source, this.duration, (kotlin.jvm.functions.Function0<Object>) this.action, composer, a1.q_2.H(this.flags | 1));
                break;
            default:
                ComposeScreens.agentMessage(this.label, this.source, this.duration, (k1.f_2) this.action, composer, a1.q_2.H(this.flags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
