/*
 * Exposes GitHubDirectoryItemSerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class RateLimitSerializerHolder {
	public final KSerializer serializer() {
		return GitHubDirectoryItemSerializer.INSTANCE;
	}
}
