/*
 * Exposes GitTreeNodeSerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class ConflictSerializerHolder {
	public final KSerializer serializer() {
		return GitTreeNodeSerializer.INSTANCE;
	}
}
