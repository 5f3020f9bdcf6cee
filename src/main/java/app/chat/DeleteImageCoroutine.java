/*
 * Suspend block that removes one named file from the app's PebbleImages folder. create builds a
 * fresh copy bound to the given continuation and receiver, and invoke runs that copy's body at
 * once. The body deletes the file and returns Unit whatever happens.
 */
package app.chat;

import app.screenshot.AppEnv;

import java.io.File;

public final class DeleteImageCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String fileName;
    public Object scope;

    public DeleteImageCoroutine(String str, Ad.c_2 continuation2) {
        super(2, continuation2);
        this.fileName = str;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation2) {
        DeleteImageCoroutine deleteImageCoroutine = new DeleteImageCoroutine(this.fileName, continuation2);
        deleteImageCoroutine.scope = obj;
        return deleteImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteImageCoroutine deleteImageCoroutine = (DeleteImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Ad.c_2) obj2);
        deleteImageCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Vb.c_2.L0(obj);
        String str = this.fileName;
        try {
            // File.delete returns false rather than throwing when the file is missing, and the
            // result is ignored. A null fileName makes the File constructor throw
            // NullPointerException, which the catch absorbs.
            new File(AppEnv.appFile("PebbleImages"), str).delete();
        } catch (Throwable th) {
            Vb.c_2.U(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
