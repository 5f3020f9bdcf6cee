/*
 * Describes writing a list of URIs to one target path, with the operation type fixed to MOVE;
 * equality and hashing both use the two fields.
 */
package app.cache2;

import java.util.ArrayList;

import hashes.HashMix;

public final class WriteOperation {
    public final ArrayList uris;
    public final String targetPath;

    public WriteOperation(String targetPath, ArrayList uris) {
        this.uris = uris;
        this.targetPath = targetPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WriteOperation) {
            WriteOperation other = (WriteOperation) o;
            // Both fields are dereferenced here, so neither may be null when equals runs.
            if (uris.equals(other.uris) && targetPath.equals(other.targetPath)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The MOVE term is added to every hash, so it never separates two instances, and equal
        // objects still hash alike.
        int hash = HashMix.mixString(uris.hashCode() * 31, 31, targetPath);
        return OperationType.MOVE.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // the operation type is always MOVE
        return "WriteOperation(uris=" + uris + ", targetPath=" + targetPath + ", operationType=" + OperationType.MOVE + ")";
    }
}
