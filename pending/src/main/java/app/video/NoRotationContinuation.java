package app.video;

/**
 * Answers a request that needed no rotation, returning the path as given.
 */
public final class NoRotationContinuation extends Cd.i_2 implements Kd.e_2 {
    public final Ra.h_2 result;
    public final String outputPath;

    public NoRotationContinuation(Ra.h_2 methodResult, String str, Ad.c_2 continuation) {
        super(2, continuation);
        this.result = methodResult;
        this.outputPath = str;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new NoRotationContinuation(this.result, this.outputPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoRotationContinuation) create((Wd.B_2) obj, (Ad.c_2) obj2)).invokeSuspend(wd.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bd.a_2 coroutineSuspendMarker = Bd.a_2.COROUTINE_SUSPENDED;
        Vb.c_2.L0(obj);
        // originalRotation is 0 and wasRotated false, matching the keys of the rotated reply.
        this.result.success(xd.z_2.j0(new wd.k_2[]{new wd.k_2("outputPath", this.outputPath), new wd.k_2("originalRotation", 0), new wd.k_2("wasRotated", Boolean.FALSE)}));
        return wd.A_2.a;
    }
}
