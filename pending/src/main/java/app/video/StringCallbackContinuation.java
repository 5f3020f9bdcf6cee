package app.video;

import app.offlinevoice.ResultCallback;

/**
 * Suspend block that hands path to callback. It has no suspension point, so it finishes on its
 * first resume.
 */
public final class StringCallbackContinuation extends Cd.i_2 implements Kd.e_2 {
    public final ResultCallback callback;
    public final String path;

    public StringCallbackContinuation(ResultCallback resultCallback, String str, Ad.c_2 continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.path = str;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        // Each invocation gets a fresh instance carrying the same callback and path.
        return new StringCallbackContinuation(this.callback, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringCallbackContinuation) create((Wd.B_2) obj, (Ad.c_2) obj2)).invokeSuspend(wd.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bd.a_2 coroutineSuspendMarker = Bd.a_2.COROUTINE_SUSPENDED;
        Vb.c_2.L0(obj);
        this.callback.invoke(this.path);
        return wd.A_2.a;
    }
}
