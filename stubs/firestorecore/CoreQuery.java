// Stand-in for Firestore's core Query (library internals under an invented name): its path, its
// order and the target computed from them once.
package firestorecore;

import java.util.List;

public final class CoreQuery {
    public final String path;
    public final List<String> orderBy;
    public CoreTarget memoizedTarget;

    public CoreQuery(String path, List<String> orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }

    public CoreTarget toTarget(List<String> orderBy) {
        return new CoreTarget(path, orderBy);
    }
}
