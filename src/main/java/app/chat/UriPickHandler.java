package app.chat;

import android.content.Context;
import android.net.Uri;

/**
 * Receives the picked uri. Both kinds (0 from the new-pebble sheet, 1 from the report detail) save it
 * with SavePhotoCoroutine, each into the state it was given.
 */
public final class UriPickHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final androidx.compose.runtime.MutableState<Object> state;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;

    public UriPickHandler(int kind, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState<Object> mutableState, Context context) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.context = context;
        this.state = mutableState;
    }

    // A null uri means the pick was cancelled, so nothing is launched.
    @Override
    public final Object invoke(Object obj) {
        int i4 = this.kind;
        Uri uri = (Uri) obj;
        switch (i4) {
            case 0:
                if (uri != null) {
                    SavePhotoCoroutine savePhoto = new SavePhotoCoroutine(this.context, uri, this.state, null);
                    // The copy is launched on the given scope, so invoke returns before the file
                    // is written.
                    Wd.D_2.B(this.scope, null, null, savePhoto, 3);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (uri != null) {
                    SavePhotoCoroutine savePhoto2 = new SavePhotoCoroutine(this.context, uri, this.state, null);
                    Wd.D_2.B(this.scope, null, null, savePhoto2, 3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
