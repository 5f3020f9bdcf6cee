/*
 * Pairs an OkHttp Request with a RequestOwner in two final fields, with no null checks on either.
 */
package app.network2;

import okhttp3.Request;

public final class RequestEntry {
    public final Request request;
    public final RequestOwner owner;

    public RequestEntry(Request request, RequestOwner owner) {
        this.request = request;
        this.owner = owner;
    }
}
