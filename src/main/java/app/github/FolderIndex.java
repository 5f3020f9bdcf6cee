/*
 * Value holder for a map from string ids to tree-entry lists, kept in insertion order by
 * LinkedHashMap, plus a list of string triples and an int count; all three fields take part in
 * equals, hashCode and toString.
 */
package app.github;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;

import kotlin.Triple;
import strings.Builders;

public final class FolderIndex {
	public final ArrayList<Triple<String, String, String>> flatJson;
	public final LinkedHashMap<String, List<TreeEntry>> idToFiles;
	public final int rawCount;

	public FolderIndex(LinkedHashMap<String, List<TreeEntry>> idToFiles, ArrayList<Triple<String, String, String>> flatJson, int rawCount) {
		this.idToFiles = idToFiles;
		this.flatJson = flatJson;
		this.rawCount = rawCount;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FolderIndex)) {
			return false;
		}
		FolderIndex folderIndex = (FolderIndex) obj;
		return this.idToFiles.equals(folderIndex.idToFiles) && this.flatJson.equals(folderIndex.flatJson) && this.rawCount == folderIndex.rawCount;
	}

	@Override
	public final int hashCode() {
		// Combines the fields as (idToFiles hash × 31 + flatJson hash) × 31 + rawCount; with
		// hashes 2 and 3 and rawCount 4, this gives (62 + 3) × 31 + 4 = 2019.
		return Integer.hashCode(this.rawCount) + ((this.flatJson.hashCode() + (this.idToFiles.hashCode() * 31)) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("FolderIndex(idToFiles=");
		builder.append(this.idToFiles);
		builder.append(", flatJson=");
		builder.append(this.flatJson);
		builder.append(", rawCount=");
		return Builders.appendIntAndClose(builder, this.rawCount, ")");
	}
}
