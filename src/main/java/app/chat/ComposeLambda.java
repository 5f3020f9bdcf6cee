/*
 * Adapts captured values into a two-argument composable body chosen by kind. The second
 * constructor stores a caller-supplied kind, puts three strings in arg1–arg3 and three actions in
 * callback, arg4 and arg5. The first constructor fixes kind at 2 and puts the recorder, the
 * three-argument action and three states into the same generic fields. invoke casts the fields
 * back by kind, so each field's real type depends on which constructor built the object.
 */
package app.chat;

import app.audio.AudioRecorder;

/**
 * Composable body switched on kind. Kinds 0 and 1 render attachmentChips from three strings and
 * three actions. Kind 2 renders the top bar.
 */
public final class ComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke: 0 and 1 lead to attachmentChips, and every other value leads
     * to the top bar. A constructor sets it once and it never changes.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Used by both shapes: the first chip action in the attachment case, or in the top-bar case
     * the callback that goes to both the navigation icon and the actions.
     */
    public final kotlin.jvm.functions.Function0<Object> callback;

    public ComposeLambda(kotlin.jvm.functions.Function0<Object> function0, kotlin.jvm.functions.Function3<Object, Object, Object, Object> function3, androidx.compose.runtime.MutableState<Object> mutableState, androidx.compose.runtime.MutableState<Object> mutableState2, androidx.compose.runtime.MutableState<Object> mutableState3, AudioRecorder audioRecorder) {
        this.kind = 2;
        this.callback = function0;
        this.arg1 = audioRecorder;
        this.arg2 = function3;
        this.arg3 = mutableState;
        this.arg4 = mutableState2;
        this.arg5 = mutableState3;
    }

    /**
     * Only i4 is kept, as kind; i is not stored.
     */
    public ComposeLambda(String str, String str2, String str3, kotlin.jvm.functions.Function0<Object> function0, kotlin.jvm.functions.Function0<Object> function02, kotlin.jvm.functions.Function0<Object> function03, int i, int i4) {
        this.kind = i4;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
        this.callback = function0;
        this.arg4 = function02;
        this.arg5 = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is not read in this branch, and the flags passed on are always
                // a1.q_2.H(24577).
                ComposeScreens.attachmentChips((String) this.arg1, (String) this.arg2, (String) this.arg3, this.callback, (kotlin.jvm.functions.Function0<Object>) this.arg4, (kotlin.jvm.functions.Function0<Object>) this.arg5, (a1.k_2) obj, a1.q_2.H(24577));
                break;
            case 1:
                ComposeScreens.attachmentChips((String) this.arg1, (String) this.arg2, (String) this.arg3, this.callback, (kotlin.jvm.functions.Function0<Object>) this.arg4, (kotlin.jvm.functions.Function0<Object>) this.arg5, (a1.k_2) obj, a1.q_2.H(24577));
                break;
            default:
                a1.k_2 composer = (a1.k_2) obj;
                // The body runs unless the low two bits of obj2 equal 2 and composer's E() returns
                // true. For example, obj2 = 6 gives 6 & 3 = 2, so E() decides, while obj2 = 1
                // always runs the body. The skipped path calls only V().
                if ((((Integer) obj2).intValue() & 3) != 2 || !((a1.H_2) composer).E()) {
                    // k1.g_2.e wraps each slot lambda with its own fixed integer and the current
                    // composer. NavigationIconContent and TopBarActions both get the same
                    // callback, and arg1 is cast back to AudioRecorder here.
                    X0.B_2.c(ComposeScreens.topBarTitle, null,
                            k1.g_2.e(1479224947, composer, new NavigationIconContent(this.callback, 1)),
                            k1.g_2.e(554923292, composer, new TopBarActions(this.callback, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) this.arg2, (androidx.compose.runtime.MutableState<Object>) this.arg3, (androidx.compose.runtime.MutableState<Object>) this.arg4, (androidx.compose.runtime.MutableState<Object>) this.arg5, (AudioRecorder) this.arg1)),
                            0.0F, null, null, composer, 3462, 242);
                    break;
                } else {
                    ((a1.H_2) composer).V();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
