// Stand-in for the Parcelable creators merged under an invented name: kind 26 reads a memory-cache
// key back in the order CacheKey writes it (key, entry count, then each name and value).
package creators

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheKey

class CacheKeyCreator(val kind: Int) : Parcelable.Creator<CacheKey> {
    override fun createFromParcel(source: Parcel): CacheKey {
        val key = source.readString()!!
        val extras = LinkedHashMap<String, String>()
        repeat(source.readInt()) { extras[source.readString()!!] = source.readString()!! }
        return CacheKey(key, extras)
    }

    override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
}
