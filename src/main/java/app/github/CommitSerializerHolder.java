/*
 * Exposes ContentsResponseSerializer.INSTANCE through serializer() and has no state of its own.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class CommitSerializerHolder {
	public final KSerializer serializer() {
		return ContentsResponseSerializer.INSTANCE;
	}
}
