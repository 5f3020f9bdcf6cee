/*
 * Exposes GitTreeResponseSerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class FileSerializerHolder {
	public final KSerializer serializer() {
		return GitTreeResponseSerializer.INSTANCE;
	}
}
