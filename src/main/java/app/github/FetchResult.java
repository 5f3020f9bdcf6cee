/*
 * Carries one HTTP reply's status code, ETag value and body bytes; the ETag may be null.
 */
package app.github;

public final class FetchResult {
	public final byte[] body;
	public final String etag;
	public final int statusCode;

	public FetchResult(int statusCode, String etag, byte[] body) {
		this.statusCode = statusCode;
		this.body = body;
		this.etag = etag;
	}
}
