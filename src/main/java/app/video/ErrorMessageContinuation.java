/*
 * Coroutine body that sends a rotation-failure message, built from the stored exception, to a
 * string callback. create copies the callback and exception into a fresh instance bound to the
 * given continuation. invoke builds that instance and runs invokeSuspend with Unit, which checks
 * the incoming result and then calls the callback once.
 */
package app.video;

import app.offlinevoice.ResultCallback;

public final class ErrorMessageContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final Exception error;

    public ErrorMessageContinuation(ResultCallback resultCallback, Exception exc, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.error = exc;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ErrorMessageContinuation(this.callback, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorMessageContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspendMarker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is thrown here, so the callback is not called for it.
        kotlin.ResultKt.throwOnFailure(obj);
        // Java string concatenation turns a null message into the text null after the prefix.
        this.callback.invoke("Error rotating video: " + this.error.getMessage());
        return kotlin.Unit.INSTANCE;
    }
}
