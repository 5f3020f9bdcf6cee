// Stand-in for Kotlin's SuspendLambda (R8 short name Cd.i_2): the real suspend lambda, whose
// compiled-form subclasses write create(value, Ad.c_2) and the real invokeSuspend; the real create
// hands on to theirs.
package Cd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements Ad.c_2 {
    protected i_2(int arity, Ad.c_2 completion) {
        super(arity, completion);
    }

    public abstract Ad.c_2 create(Object value, Ad.c_2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, Ad.c_2.of(completion));
    }

}
