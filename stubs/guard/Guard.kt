// Stand-in for Play services' Preconditions.checkNotNull under an invented name.
package guard

object Guard {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
