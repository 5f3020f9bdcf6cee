/*
 * Continuation for PebbleStore.movePebble that holds two strings, a Folder, an iterator and a
 * directory item; invokeSuspend saves the result, sets the top label bit and re-enters movePebble
 * with this object as the continuation.
 */
package app.github;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import app.outbox.Folder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

/**
 * Saved state of movePebble, including the directory-item iterator.
 */
public final class IndexBuildContinuation extends ContinuationImpl {
	public String L$0;
	public Folder L$1;
	public Iterator L$2;
	public GitHubDirectoryItem L$3;
	public String L$4;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public IndexBuildContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.movePebble(null, null, null, this);
	}
}
