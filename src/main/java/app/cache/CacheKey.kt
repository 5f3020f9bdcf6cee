/*
 * Identifies a cache entry by a string key plus a string map of extras. Two keys are equal only
 * when both parts match, and a key can be written into an Android Parcel.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import creators.CacheKeyCreator

class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {

    constructor(key: String) : this(key, emptyMap())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false

        if (key != other.key) return false
        if (extras != other.extras) return false

        return true
    }

    /**
     * The key and extras hashes are combined with the usual 31 multiplier, so keys that are equal
     * under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The entry count is written before the pairs so that a reader knows how many key and
        // value strings follow. A reader has to consume the key, the count, then alternating keys
        // and values in this same order.
        dest.writeInt(extras.size)
        extras.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        @Deprecated("")
        val CREATOR: Parcelable.Creator<CacheKey> = CacheKeyCreator(26)
    }
}
