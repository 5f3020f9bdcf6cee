// Access to the Kotlin stdlib's Result helpers that it publishes for compiled code only
// (throwOnFailure, createFailure), for Vb.c_2.
package Vb;

final class ResultAccess {
    private ResultAccess() {}

    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
