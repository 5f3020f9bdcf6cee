/*
 * Coroutine body that opens $url, decodes what it reads into a Bitmap and returns it. It returns
 * null if the URL cannot be opened or if an Exception is thrown while decoding or closing.
 * kotlin.io.CloseableKt.closeFinally closes the stream on both the success path and the failure
 * path.
 */
package app.workout.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public final class LoadBitmapCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $url;

    public LoadBitmapCoroutine(String str, Ad.c_2 continuation) {
        super(2, continuation);
        this.$url = str;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new LoadBitmapCoroutine(this.$url, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadBitmapCoroutine) create(
                (kotlinx.coroutines.CoroutineScope) coroutineScope,
                (Ad.c_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object marker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Vb.c_2.L0(result);
        InputStream stream;
        try {
            // A malformed URL or a failed connection ends the run here with null, before any
            // stream exists to close.
            stream = new URL(this.$url).openStream();
        } catch (Exception e) {
            return null;
        }
        try {
            InputStream input = stream;
            Bitmap bitmap;
            try {
                // BitmapFactory.decodeStream returns null for data it cannot decode, so a null
                // result can come from here as well as from the catch blocks.
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Throwable th) {
                try {
                    // Rethrowing inside the inner try lets the nested catch close the stream with
                    // th recorded as the failure before th2, the same throwable, is thrown again.
                    throw th;
                } catch (Throwable th2) {
                    // An Error from decoding is not an Exception, so it escapes the outer catch
                    // after the stream is closed.
                    kotlin.io.CloseableKt.closeFinally(input, th);
                    throw th2;
                }
            }
            // On success the stream is closed with null as the failure.
            kotlin.io.CloseableKt.closeFinally(input, null);
            return bitmap;
        } catch (Exception e) {
            // An Exception rethrown after a decode failure, or one thrown while closing, also ends
            // in null.
            return null;
        }
    }
}
