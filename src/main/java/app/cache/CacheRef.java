/*
 * Pairs a CacheListener with a store object; both references are set once at construction and
 * never change.
 */
package app.cache;

import C6.F_2;

public final class CacheRef {
    public final CacheListener sink;
    public final F_2 store;

    public CacheRef(CacheListener cacheListener, F_2 store) {
        this.sink = cacheListener;
        this.store = store;
    }
}
