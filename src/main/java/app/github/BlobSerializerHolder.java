/*
 * Exposes PutResponseSerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class BlobSerializerHolder {
	public final KSerializer serializer() {
		return PutResponseSerializer.INSTANCE;
	}
}
