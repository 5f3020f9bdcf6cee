/*
 * Declares three callbacks: store a keyed bitmap with a map, accept an int, and look up a key.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface CacheListener {
    void onStore(CacheKey cacheKey, Bitmap bitmap, Map map);

    void onTrim(int i);

    CacheValue lookup(CacheKey cacheKey);
}
