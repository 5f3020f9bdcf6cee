/*
 * Continuation for PebbleStore.upload that carries a string, a byte array and a boolean across
 * suspensions.
 */
package app.github;

import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

/**
 * Saved state of a suspended upload call.
 */
public final class BlobUploadContinuation extends ContinuationImpl {
	public String L$0;
	public byte[] L$1;
	public boolean Z$0;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public BlobUploadContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// The result is stored before label is flagged and upload is re-entered, with null
		// arguments and this object as the continuation.
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.upload(null, null, null, false, this);
	}
}
