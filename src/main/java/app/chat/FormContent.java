/*
 * Builds the compose form's body: it reads current values out of shared states, creates the
 * callbacks it needs and passes them all to ComposeScreens.composeScreen. Each callback is kept in
 * composer between passes through the P / m0 pair: P returns what was stored, and when that equals
 * the empty marker a new object is built and saved with m0. Callbacks without key checks are built
 * once; the others are rebuilt when a key check returns true. The six P reads run in a fixed
 * order, one before each callback.
 */
package app.chat;

import app.audio.AudioRecorder;
import app.audio.FocusRequestAction;
import app.audio.RecordPermissionHandler;
import app.voice.StateUpdater;

public final class FormContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<Object> stateA;
    public final androidx.compose.runtime.State<Object> enabledState;
    public final AudioRecorder viewModel;
    public final RecordPermissionHandler loader;
    public final androidx.compose.runtime.MutableState<Object> stateB;
    public final kotlin.jvm.functions.Function0<Object> onClick;
    public final g.n navigation;
    public final kotlin.jvm.functions.Function3<Object, Object, Object, Object> onSubmit;
    public final androidx.compose.runtime.MutableState<Object> stateC;

    public FormContent(AudioRecorder audioRecorder, androidx.compose.runtime.State<Object> sharedDelegate, RecordPermissionHandler playPauseToggle, g.n focusRequester, kotlin.jvm.functions.Function0<Object> onEdit, kotlin.jvm.functions.Function3<Object, Object, Object, Object> onList, androidx.compose.runtime.MutableState<Object> queue, androidx.compose.runtime.MutableState<Object> mutableState, androidx.compose.runtime.MutableState<Object> mutableState2) {
        this.viewModel = audioRecorder;
        this.enabledState = sharedDelegate;
        this.loader = playPauseToggle;
        this.navigation = focusRequester;
        this.onClick = onEdit;
        this.onSubmit = onList;
        // stateA, stateB and stateC hold the constructor's queue, mutableState and mutableState2
        // in that order. The body reads them as the AI URL state, the delegate and state2.
        this.stateA = queue;
        this.stateB = mutableState;
        this.stateC = mutableState2;
    }

    // Each callback is remembered and only rebuilt when the values it captures change.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        // The body runs unless obj2's low two bits equal 2 and E() returns true. obj2 is cast to
        // Number, so any boxed numeric type is accepted.
        if ((((Number) obj2).intValue() & 3) != 2 || !((a1.H_2) composer).E()) {
            a1.H_2 composerImpl = (a1.H_2) composer;
            // b0 with this fixed integer is paired with p(false) after composeScreen, and both sit
            // only in this branch.
            composerImpl.b0(2146110325);
            androidx.compose.runtime.State<Object> state = this.enabledState;
            // Unboxing to boolean means a null value in enabledState throws NullPointerException
            // here.
            boolean zBooleanValue = (Boolean) state.getValue();
            androidx.compose.runtime.MutableState<Object> aiUrlState = this.stateA;
            String aiUrl = (String) aiUrlState.getValue();
            Object objRememberedValue = composerImpl.P();
            a1.c_2 emptyMarker = a1.j_2.a;
            // The stored value is compared by reference to a1.j_2.a; only that exact object means
            // nothing has been stored yet.
            if (objRememberedValue == emptyMarker) {
                // Built with no key check, so later passes reuse it even if aiUrlState is a
                // different object by then.
                objRememberedValue = new StateUpdater(aiUrlState, 20);
                composerImpl.m0(objRememberedValue);
            }
            kotlin.jvm.functions.Function1<Object, Object> function1 = (kotlin.jvm.functions.Function1<Object, Object>) objRememberedValue;
            androidx.compose.runtime.MutableState<Object> delegate = this.stateB;
            String delegateValue = (String) delegate.getValue();
            androidx.compose.runtime.MutableState<Object> state2 = this.stateC;
            String state2Value = (String) state2.getValue();
            Object objRememberedValue2 = composerImpl.P();
            if (objRememberedValue2 == emptyMarker) {
                // StateResetAction kind 3 is bound to delegate and kind 4 to state2, which makes
                // them stopCallback and snapshotCallback.
                objRememberedValue2 = new StateResetAction(delegate, 3);
                composerImpl.m0(objRememberedValue2);
            }
            kotlin.jvm.functions.Function0<Object> stopCallback = (kotlin.jvm.functions.Function0<Object>) objRememberedValue2;
            Object objRememberedValue3 = composerImpl.P();
            if (objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = new StateResetAction(state2, 4);
                composerImpl.m0(objRememberedValue3);
            }
            kotlin.jvm.functions.Function0<Object> snapshotCallback = (kotlin.jvm.functions.Function0<Object>) objRememberedValue3;
            boolean stateChanged = composerImpl.f(state);
            AudioRecorder audioRecorder = this.viewModel;
            // The non-short-circuit | makes all three checks run on every pass, even after one has
            // already returned true.
            boolean recorderChanged = stateChanged | composerImpl.h(audioRecorder);
            RecordPermissionHandler recordPermissionHandler = this.loader;
            boolean loaderChanged = recorderChanged | composerImpl.h(recordPermissionHandler);
            Object objRememberedValue4 = composerImpl.P();
            // Rebuilt when any check returned true or nothing is stored. For example, if only
            // composerImpl.h(audioRecorder) returns true, loaderChanged is still true and a new
            // X0.l3_2 replaces the stored one.
            if (loaderChanged || objRememberedValue4 == emptyMarker) {
                X0.l3_2 function12 = new X0.l3_2(audioRecorder, recordPermissionHandler, state, state2, 8);
                composerImpl.m0(function12);
                objRememberedValue4 = function12;
            }
            kotlin.jvm.functions.Function0<Object> function0 = (kotlin.jvm.functions.Function0<Object>) objRememberedValue4;
            g.n request = this.navigation;
            boolean requestChanged = composerImpl.h(request);
            Object objRememberedValue5 = composerImpl.P();
            // Only the focus requester is checked, so a new FocusRequestAction is built only when
            // h(request) returns true or nothing is stored.
            if (requestChanged || objRememberedValue5 == emptyMarker) {
                objRememberedValue5 = new FocusRequestAction(request, 2);
                composerImpl.m0(objRememberedValue5);
            }
            kotlin.jvm.functions.Function0<Object> callback = (kotlin.jvm.functions.Function0<Object>) objRememberedValue5;
            // ModeAction also captures state2, delegate and aiUrlState, which take no part in this
            // check.
            boolean z2 = composerImpl.h(audioRecorder) | composerImpl.f(this.onClick) | composerImpl.f(this.onSubmit);
            kotlin.jvm.functions.Function0<Object> callback2 = this.onClick;
            kotlin.jvm.functions.Function3<Object, Object, Object, Object> function32 = this.onSubmit;
            Object objRememberedValue6 = composerImpl.P();
            if (z2 || objRememberedValue6 == emptyMarker) {
                objRememberedValue6 = new ModeAction(audioRecorder, callback2, function32, state2, delegate, aiUrlState, 0);
                composerImpl.m0(objRememberedValue6);
            }
            // The boolean and the three strings are read on this pass and passed by value. The
            // callbacks instead hold the states themselves, so they see later changes.
            ComposeScreens.composeScreen(audioRecorder, zBooleanValue, aiUrl, function1, delegateValue, state2Value, stopCallback, snapshotCallback, function0, callback, (kotlin.jvm.functions.Function0<Object>) objRememberedValue6, composer, 14158848);
            composerImpl.p(false);
        } else {
            ((a1.H_2) composer).V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
