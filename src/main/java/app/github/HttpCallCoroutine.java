/*
 * Runs one prepared OkHttp request as a suspend lambda. It blocks on the client from
 * AppEnv.lazySecond, reads the body and headers, passes the rate-limit values to
 * PebbleStore.saveRateLimit, records the call with GitApiUtils and returns a FetchResult. create
 * builds a fresh instance with the same request, store and RequestKind for each invocation. Any
 * failure other than a GitHubException comes out as a NetworkException.
 */
package app.github;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import app.screenshot.AppEnv;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;


public final class HttpCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Request $request;
	public final PebbleStore this$0;
	public final RequestKind $cacheEntry;

	public HttpCallCoroutine(Request request, PebbleStore pebbleStore, RequestKind cacheEntry, Continuation continuation) {
		super(2, continuation);
		this.$request = request;
		this.this$0 = pebbleStore;
		this.$cacheEntry = cacheEntry;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new HttpCallCoroutine(this.$request, this.this$0, this.$cacheEntry, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((HttpCallCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure, before any request is sent.
		ResultKt.throwOnFailure(obj);
		try {
			Response response = ((OkHttpClient) AppEnv.lazySecond.getValue()).newCall(this.$request).execute();
			int statusCode = response.code();
			FetchResult fetchResult;
			try {
				ResponseBody responseBody = response.body();
				// A reply with no body yields an empty array, so the body in this FetchResult is
				// never null.
				byte[] body = responseBody != null ? responseBody.bytes() : new byte[0];
				String etag = response.header("ETag");
				if (etag == null) {
					etag = response.header("Etag");
				}
				String remaining = response.header("X-RateLimit-Remaining");
				// A missing or non-numeric header gives null instead of throwing.
				Integer rateRemaining = remaining != null ? StringsKt.toIntOrNull(remaining) : null;
				String reset = response.header("X-RateLimit-Reset");
				Double resetSeconds;
				Long rateReset;
				// The reset value is parsed as a double and truncated to a long, so "12.9" becomes
				// 12; missing or unparsable text gives null.
				if (reset != null && (resetSeconds = StringsKt.toDoubleOrNull(reset)) != null) {
					rateReset = Long.valueOf((long) resetSeconds.doubleValue());
				} else {
					rateReset = null;
				}
				String limit = response.header("X-RateLimit-Limit");
				this.this$0.saveRateLimit(rateRemaining, rateReset, limit != null ? StringsKt.toIntOrNull(limit) : null);
				// The first argument is true only for status 304; the time passed is the current
				// UTC epoch second.
				GitApiUtils.recordRequest(statusCode == 304, this.$cacheEntry, OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond());
				fetchResult = new FetchResult(statusCode, etag, body);
			} catch (Throwable th) {
				// closeFinally closes the response, attaching any close failure to th, before th
				// is rethrown; the success path closes the response below.
				CloseableKt.closeFinally(response, th);
				throw th;
			}
			response.close();
			return fetchResult;
		} catch (Exception e) {
			// GitHub errors pass through unchanged, anything else counts as a network failure
			if (e instanceof GitHubException) {
				throw rethrow(e);
			}
			throw rethrow(new NetworkException(e));
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
