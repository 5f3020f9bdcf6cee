/*
 * One Function0 covers three unrelated actions, selected by kind. Kinds 0 and 1 come from the
 * second constructor: both fire haptic feedback on the holder's view, after which kind 0 selects a
 * day, while kind 1 sets the current day, notifies the listener and dispatches a toggleMultiSelect
 * action keyed by day. Kind 2 comes from the first constructor and builds an array of index serial
 * descriptors from an enum descriptor. receiver and payload are typed Object, so the casts in
 * invoke rely on the constructor that set kind.
 */
package app.workout.ui;

import app.action.ActionEnvelope;
import java.util.Map;

public final class HapticActionRunner implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final int index;
    public final Object receiver;
    public final Object payload;

    /**
     * This constructor always sets kind 2, storing the prefix string as receiver and the enum
     * descriptor as payload.
     */
    public HapticActionRunner(int index, String target, kotlinx.serialization.internal.EnumDescriptor desc) {
        this.kind = 2;
        this.index = index;
        this.receiver = target;
        this.payload = desc;
    }

    /**
     * Here kind must be 0 or 1. Passing 2 would send a PreviewViewHolder and a WorkoutSessionState
     * into the descriptor branch, where the casts throw ClassCastException.
     */
    public HapticActionRunner(PreviewViewHolder receiver, WorkoutSessionState payload, int index, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                PreviewViewHolder receiver = (PreviewViewHolder) this.receiver;
                WorkoutSessionState payload = (WorkoutSessionState) this.payload;
                receiver.getView().performHapticFeedback(4);
                payload.selectDay(this.index);
                return kotlin.Unit.INSTANCE;
            case 1:
                PreviewViewHolder receiver2 = (PreviewViewHolder) this.receiver;
                WorkoutSessionState payload2 = (WorkoutSessionState) this.payload;
                receiver2.getView().performHapticFeedback(4);
                // The current day is set and the listener notified before the action is
                // dispatched, in that order.
                payload2.setCurrentDay(this.index);
                payload2.notifyListener();
                ActionType toggleMultiSelect = ActionType.toggleMultiSelect;
                Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("day", Integer.valueOf(this.index)));
                // The key is per day: for example, index 3 gives "multi:3", so each day gets its
                // own key.
                payload2.dispatchAction(new ActionEnvelope(toggleMultiSelect, map), "multi:" + this.index);
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor = (kotlinx.serialization.internal.EnumDescriptor) this.payload;
                int i = this.index;
                String prefix = (String) this.receiver;
                // The array length is index, so index must not exceed the descriptor's element count.
                // An index of 0 yields an empty array.
                kotlinx.serialization.descriptors.SerialDescriptor[] fieldDescriptors = new kotlinx.serialization.descriptors.SerialDescriptor[i];
                // Дескриптор на каждый элемент: "<префикс>.<имя элемента>"
                for (int j = 0; j < i; j++) {
                    fieldDescriptors[j] = D2.e_2.m(
                            prefix + "." + descriptor.getElementName(j),
                            kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE,
                            new kotlinx.serialization.descriptors.SerialDescriptor[0]
                    );
                }
                // The result is returned as Object, so callers must cast it back to a
                // SerialDescriptor array.
                return fieldDescriptors;
        }
    }
}
