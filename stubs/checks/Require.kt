// Stand-in for Play services' Preconditions under an invented name.
package checks

object Require {
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")

    fun notEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value!!
    }
}
