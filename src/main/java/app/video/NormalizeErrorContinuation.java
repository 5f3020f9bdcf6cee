/*
 * Coroutine body that reports a normalization failure on a Flutter result with code
 * NORMALIZE_ERROR and the exception's message. create copies the result and exception into a new
 * instance bound to the given continuation. invoke creates that instance and runs invokeSuspend
 * with Unit.
 */
package app.video;

public final class NormalizeErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Exception error;
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public NormalizeErrorContinuation(io.flutter.plugin.common.MethodChannel.Result methodResult, Exception exc, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = methodResult;
        this.error = exc;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NormalizeErrorContinuation(this.result, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NormalizeErrorContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspendMarker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is thrown here instead of being reported, so error is not
        // called for it.
        kotlin.ResultKt.throwOnFailure(obj);
        // A null exception message appears as the text null after the prefix.
        this.result.error("NORMALIZE_ERROR", "Error normalizing video: " + this.error.getMessage(), null);
        return kotlin.Unit.INSTANCE;
    }
}
