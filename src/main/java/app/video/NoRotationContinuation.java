/*
 * Coroutine body that answers a Flutter result with the unchanged output path, rotation 0 and
 * wasRotated false. create copies the result and path into a new instance bound to the given
 * continuation. invoke builds it and runs invokeSuspend with Unit, which checks the incoming
 * result and then calls success once.
 */
package app.video;

public final class NoRotationContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final io.flutter.plugin.common.MethodChannel.Result result;
    public final String outputPath;

    public NoRotationContinuation(io.flutter.plugin.common.MethodChannel.Result methodResult, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = methodResult;
        this.outputPath = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NoRotationContinuation(this.result, this.outputPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoRotationContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspendMarker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // The keys match the ones VideoNormalizeCallback sends after a rotation, so the caller
        // reads both outcomes the same way.
        this.result.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("outputPath", this.outputPath), new kotlin.Pair("originalRotation", 0), new kotlin.Pair("wasRotated", Boolean.FALSE)}));
        return kotlin.Unit.INSTANCE;
    }
}
