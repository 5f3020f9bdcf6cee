package app.video;

import app.offlinevoice.ResultCallback;

/**
 * Reports a failure to callback as plain text. It has no suspension point, so it finishes on its
 * first resume.
 */
public final class ErrorMessageContinuation extends Cd.i_2 implements Kd.e_2 {
    public final ResultCallback callback;
    public final Exception error;

    public ErrorMessageContinuation(ResultCallback resultCallback, Exception exc, Ad.c_2 continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.error = exc;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new ErrorMessageContinuation(this.callback, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorMessageContinuation) create((Wd.B_2) obj, (Ad.c_2) obj2)).invokeSuspend(wd.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bd.a_2 coroutineSuspendMarker = Bd.a_2.COROUTINE_SUSPENDED;
        Vb.c_2.L0(obj);
        // A null exception message is concatenated as the text "null" after the prefix.
        this.callback.invoke("Error rotating video: " + this.error.getMessage());
        return wd.A_2.a;
    }
}
