/*
 * Computes one value from the owner's request headers, chosen by kind. Kind 0 turns the whole
 * header set into a CacheControl. Any other kind reads the Content-Type header and parses it into
 * a MediaType. Each invoke reads source.headers again, so the result reflects the headers at the
 * time of the call and nothing is cached here.
 */
package app.network2;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;

public final class HeaderValueProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final RequestOwner source;

    public HeaderValueProvider(RequestOwner source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CacheControl.Companion companion = CacheControl.Companion;
                Headers headers = source.headers;
                companion.getClass();
                return CacheControl.Companion.parse(headers);
            default:
                Headers h = source.headers;
                String header = h.get("Content-Type");
                MediaType mediaType = null;
                // A missing Content-Type header makes this branch return null without calling the
                // parser.
                if (header != null) {
                    MediaType.Companion companion2 = MediaType.Companion;
                    companion2.getClass();
                    mediaType = MediaType.Companion.parse(header);
                }
                return mediaType;
        }
    }
}
