/*
 * Continuation for PebbleStore.loadSections with slots for two lists, a LinkedHashMap, an
 * iterator, a Folder, two strings, a FolderSnapshot, two MutexImpl values and two ints.
 */
package app.github;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.outbox.Folder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Saved state of loadSections, including its iterator position and the locks it holds between
 * suspensions.
 */
public final class TreeSyncContinuation extends ContinuationImpl {
	public List L$0;
	public List L$1;
	public LinkedHashMap L$2;
	public Iterator L$3;
	public Folder L$4;
	public String L$5;
	public String L$6;
	public MutexImpl L$7;
	public FolderSnapshot L$8;
	public MutexImpl L$9;
	public int I$0;
	public int I$1;
	public int label;
	public Object result;
	public final PebbleStore this$0;

	public TreeSyncContinuation(PebbleStore pebbleStore, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = pebbleStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit leaves the lower label bits unchanged; the result is stored
		// beforehand, and loadSections is re-entered with a null argument and this object as its
		// continuation.
		this.label |= Integer.MIN_VALUE;
		return this.this$0.loadSections(null, this);
	}
}
