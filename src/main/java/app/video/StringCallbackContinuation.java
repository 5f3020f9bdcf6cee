/*
 * Coroutine body that hands a stored path string to a string callback exactly once. create copies
 * the callback and path into a new instance bound to the given continuation. invoke creates that
 * instance and runs invokeSuspend with Unit, which throws on a failure result before calling the
 * callback.
 */
package app.video;

import app.offlinevoice.ResultCallback;

public final class StringCallbackContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final String path;

    public StringCallbackContinuation(ResultCallback resultCallback, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.path = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StringCallbackContinuation(this.callback, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringCallbackContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspendMarker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.path);
        return kotlin.Unit.INSTANCE;
    }
}
