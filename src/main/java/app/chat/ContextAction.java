/*
 * A no-argument action that hands its captured coroutine scope, state and Android Context to
 * ComposeScreens.togglePhoto and returns Unit. Every kind value makes the same call with the same
 * three arguments, so kind does not change what happens.
 */
package app.chat;

import android.content.Context;

public final class ContextAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState<Object> state;
    public final Context context;

    /**
     * Stores the arguments unchanged and checks none of them, so a null scope, state or context
     * reaches togglePhoto as it is.
     */
    public ContextAction(int kind, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState<Object> mutableState, Context context) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState<Object> mutableState = this.state;
                Context context = this.context;
                ComposeScreens.togglePhoto(this.scope, mutableState, context);
                break;
            case 1:
                androidx.compose.runtime.MutableState<Object> mutableState2 = this.state;
                Context context2 = this.context;
                ComposeScreens.togglePhoto(this.scope, mutableState2, context2);
                break;
            default:
                androidx.compose.runtime.MutableState<Object> mutableState3 = this.state;
                Context context3 = this.context;
                ComposeScreens.togglePhoto(this.scope, mutableState3, context3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
