/*
 * Builds a screen's body by wrapping three composable slots and passing them to X0.q4_2.a. The
 * slots are a top bar made from a kind-2 ComposeLambda, the form from FormContent, and a list
 * section from I0.u0_2. The same click callback, recorder and three-argument action go into both
 * the top bar and the form. All wrapping is redone each time the body runs; nothing is stored here
 * between passes.
 */
package app.chat;

import app.audio.AudioRecorder;
import app.audio.RecordPermissionHandler;
import app.pebbles.PebbleItem;

public final class ScaffoldContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<Object> stateA;
    public final PebbleItem settings;
    public final RecordPermissionHandler permissions;
    public final androidx.compose.runtime.MutableState<Object> stateD;
    public final androidx.compose.runtime.State<Object> colors;
    public final androidx.compose.runtime.MutableState<Object> stateC;
    public final kotlin.jvm.functions.Function0<Object> onClick;
    public final g.n navigation;
    public final AudioRecorder viewModel;
    public final java.util.List items;
    public final androidx.compose.foundation.lazy.LazyListState theme;
    public final androidx.compose.runtime.MutableState<Object> stateB;
    public final kotlin.jvm.functions.Function3<Object, Object, Object, Object> callbacks;

    public ScaffoldContent(kotlin.jvm.functions.Function0<Object> function0, AudioRecorder audioRecorder, kotlin.jvm.functions.Function3<Object, Object, Object, Object> function3, androidx.compose.runtime.MutableState<Object> mutableState, androidx.compose.runtime.MutableState<Object> mutableState2, androidx.compose.runtime.MutableState<Object> mutableState3, androidx.compose.runtime.State<Object> sharedState, RecordPermissionHandler recordPermissionHandler, g.n focusRequester, androidx.compose.foundation.lazy.LazyListState theme, PebbleItem pebbleItem, java.util.List list, androidx.compose.runtime.MutableState<Object> mutableState4) {
        this.onClick = function0;
        this.viewModel = audioRecorder;
        this.callbacks = function3;
        // stateA, stateB and stateC are the constructor's first three states in order. stateD is
        // the fourth and goes only to the list section.
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.colors = sharedState;
        this.permissions = recordPermissionHandler;
        this.navigation = focusRequester;
        this.theme = theme;
        this.settings = pebbleItem;
        this.items = list;
        this.stateD = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        // The slots are built unless obj2 & 3 equals 2 and E() returns true; in that case V()
        // alone is called.
        if ((((Number) obj2).intValue() & 3) != 2 || !((a1.H_2) composer).E()) {
            kotlin.jvm.functions.Function0<Object> function0 = this.onClick;
            AudioRecorder viewModel = this.viewModel;
            kotlin.jvm.functions.Function3<Object, Object, Object, Object> function3 = this.callbacks;
            androidx.compose.runtime.MutableState<Object> mutableState = this.stateA;
            androidx.compose.runtime.MutableState<Object> mutableState2 = this.stateB;
            androidx.compose.runtime.MutableState<Object> mutableState3 = this.stateC;
            // ComposeLambda gets the states as stateA, stateB, stateC, which land in its arg3,
            // arg4 and arg5.
            k1.f_2 composableLambdaComposableLambda = k1.g_2.e(-1788177235, composer, new ComposeLambda(function0, function3, mutableState, mutableState2, mutableState3, viewModel));
            androidx.compose.runtime.State<Object> sharedState = this.colors;
            RecordPermissionHandler recordPermissionHandler = this.permissions;
            g.n focusRequester = this.navigation;
            // FormContent gets the states in reverse order (stateC, stateB, stateA), so its stateA
            // is this class's stateC and its stateC is this class's stateA. Reordering these
            // arguments changes which state the form reads as the AI URL.
            k1.f_2 composableLambdaComposableLambda2 = k1.g_2.e(-2024795060, composer, new FormContent(viewModel, sharedState, recordPermissionHandler, focusRequester, function0, function3, mutableState3, mutableState2, mutableState));
            androidx.compose.foundation.lazy.LazyListState theme = this.theme;
            PebbleItem pebbleItem = this.settings;
            java.util.List list = this.items;
            androidx.compose.runtime.MutableState<Object> mutableState4 = this.stateD;
            // Only the top bar, form and list slots are supplied; the other positions get null, 0
            // or 0L. The list slot carries the LazyListState, PebbleItem, list and stateD.
            X0.q4_2.a(null, composableLambdaComposableLambda, composableLambdaComposableLambda2, null, null, 0, 0L, 0L, null, k1.g_2.e(666747842, composer, new I0.u0_2(theme, pebbleItem, list, mutableState4, 5)), composer, 805306800, 505);
        } else {
            ((a1.H_2) composer).V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
