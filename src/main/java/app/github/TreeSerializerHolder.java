/*
 * Exposes PutContentSerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class TreeSerializerHolder {
	public final KSerializer serializer() {
		return PutContentSerializer.INSTANCE;
	}
}
