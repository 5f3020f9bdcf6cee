/*
 * Suspend block that copies content from a Uri into the app's PebbleImages folder and records the
 * new file's name in a state. create makes a fresh instance with the same context, uri and state
 * for each run. invoke runs that instance's body at once and returns Unit without using the body's
 * result.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;

import app.screenshot.AppEnv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

public final class SavePhotoCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final androidx.compose.runtime.MutableState<Object> state;
    public final Uri uri;
    public Object scope;

    public SavePhotoCoroutine(Context context, Uri uri, androidx.compose.runtime.MutableState<Object> mutableState, Ad.c_2 continuation2) {
        super(2, continuation2);
        this.context = context;
        this.uri = uri;
        this.state = mutableState;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation2) {
        SavePhotoCoroutine savePhotoCoroutine = new SavePhotoCoroutine(this.context, this.uri, this.state, continuation2);
        // The receiver given to create is kept in scope, which invokeSuspend reads back; an
        // instance built by the constructor alone has a null scope.
        savePhotoCoroutine.scope = obj;
        return savePhotoCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePhotoCoroutine savePhotoCoroutine = (SavePhotoCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Ad.c_2) obj2);
        savePhotoCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    // Copies the picked image into the image folder under a random name; any failure is swallowed.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Vb.c_2.L0(obj);
        // A random UUID goes between the prefix and suffix (photo-, then 36 characters, then
        // .jpg), which makes a clash with an earlier image's name vanishingly unlikely.
        String str = "photo-" + UUID.randomUUID() + ".jpg";
        Context context = this.context;
        Uri uri = this.uri;
        androidx.compose.runtime.MutableState<Object> mutableState = this.state;
        try {
            InputStream inputStreamOpenInputStream = context.getContentResolver().openInputStream(uri);
            if (inputStreamOpenInputStream != null) {
                // try-with-resources closes the output stream first and the input stream after it,
                // in reverse order of opening, even when copying throws.
                try (inputStreamOpenInputStream) {
                    File outputFile = new File(AppEnv.appFile("PebbleImages"), str);
                    try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        com.google.android.gms.internal.play_billing.p0_2.x(inputStreamOpenInputStream, outputStream);
                    }
                }
            }
            // Runs only if nothing above threw, so a failed copy leaves the state unchanged.
            mutableState.setValue(str);
        } catch (Throwable th) {
            Vb.c_2.U(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
