/*
 * Exposes TreeCacheEntrySerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class RefSerializerHolder {
	public final KSerializer serializer() {
		return TreeCacheEntrySerializer.INSTANCE;
	}
}
