/*
 * Exposes FolderSnapshotSerializer.INSTANCE through serializer() and holds no state.
 */
package app.github;

import kotlinx.serialization.KSerializer;

public final class FolderSerializerHolder {
	public final KSerializer serializer() {
		return FolderSnapshotSerializer.INSTANCE;
	}
}
