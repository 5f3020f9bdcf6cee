package app.video;

/**
 * Reports a normalization failure to result under code "NORMALIZE_ERROR".
 */
public final class NormalizeErrorContinuation extends Cd.i_2 implements Kd.e_2 {
    public final Exception error;
    public final Ra.h_2 result;

    public NormalizeErrorContinuation(Ra.h_2 methodResult, Exception exc, Ad.c_2 continuation) {
        super(2, continuation);
        this.result = methodResult;
        this.error = exc;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new NormalizeErrorContinuation(this.result, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NormalizeErrorContinuation) create((Wd.B_2) obj, (Ad.c_2) obj2)).invokeSuspend(wd.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bd.a_2 coroutineSuspendMarker = Bd.a_2.COROUTINE_SUSPENDED;
        Vb.c_2.L0(obj);
        // A null exception message is concatenated as the text "null".
        this.result.error("NORMALIZE_ERROR", "Error normalizing video: " + this.error.getMessage(), null);
        return wd.A_2.a;
    }
}
