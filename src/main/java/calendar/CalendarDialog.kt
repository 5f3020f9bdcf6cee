package calendar

/** Reading the loosely typed values of the calendar channel's arguments. */
object CalendarDialog {
    /** The snapshot map; null when it is not a map or lacks a numeric todayDay or selectedDay. */
    @JvmStatic
    fun parseSnapshot(value: Any?): Map<*, *>? {
        val map = value as? Map<*, *> ?: return null
        if (asInt(map["todayDay"]) == null || asInt(map["selectedDay"]) == null) return null
        return map
    }

    /** A non-empty string, else null. */
    @JvmStatic
    fun asText(value: Any?): String? = (value as? String)?.takeIf { it.isNotEmpty() }

    /** True for true or a number whose integer part is non-zero. */
    @JvmStatic
    fun asFlag(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> false
    }

    /** A number truncated toward zero; anything else is null. */
    @JvmStatic
    fun asInt(value: Any?): Int? = (value as? Number)?.toInt()
}
