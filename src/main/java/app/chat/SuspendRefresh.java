/*
 * Suspend block that asks a RecordPermissionHandler to start recording if permission allows.
 * invoke builds a fresh instance through create and runs its body at once. The body makes that
 * single call and returns Unit.
 */
package app.chat;

import app.audio.RecordPermissionHandler;

public final class SuspendRefresh extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecordPermissionHandler loader;

    public SuspendRefresh(RecordPermissionHandler recordPermissionHandler, Ad.c_2 continuation2) {
        super(2, continuation2);
        this.loader = recordPermissionHandler;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation2) {
        // The receiver obj is not kept; the body uses only the handler.
        return new SuspendRefresh(this.loader, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendRefresh suspendRefresh = (SuspendRefresh) create((kotlinx.coroutines.CoroutineScope) obj, (Ad.c_2) obj2);
        suspendRefresh.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Vb.c_2.L0(obj);
        this.loader.startRecordingIfPermitted();
        return kotlin.Unit.INSTANCE;
    }
}
