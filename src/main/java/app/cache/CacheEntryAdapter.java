package app.cache;

import C6.F_2;

import l5.c0_2;

import n1.k_2;

public final class CacheEntryAdapter extends c0_2 {
    public final k_2 owner;

    /**
     * owner.b must hold an F_2, or an entry leaving the cache fails with ClassCastException.
     */
    public CacheEntryAdapter(int i, k_2 owner) {
        super(i);
        this.owner = owner;
    }

    // Passes an entry that left the cache on to the store held by the owner.
    @Override
    public final void c(Object obj, Object obj2, Object obj3) {
        CacheKey cacheKey = (CacheKey) obj;
        CacheEntry oldEntry = (CacheEntry) obj2;
        CacheEntry newEntry = (CacheEntry) obj3;
        ((F_2) this.owner.b).z(cacheKey, oldEntry.bitmap, oldEntry.extras, oldEntry.size);
    }

    /**
     * An entry counts as its own size field; the key plays no part in the weight.
     */
    @Override
    public final int n(Object obj, Object obj2) {
        CacheKey cacheKey = (CacheKey) obj;
        return ((CacheEntry) obj2).size;
    }
}
