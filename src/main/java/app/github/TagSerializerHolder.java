/*
 * Exposes TreeEntrySerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class TagSerializerHolder {
	public final KSerializer serializer() {
		return TreeEntrySerializer.INSTANCE;
	}
}
