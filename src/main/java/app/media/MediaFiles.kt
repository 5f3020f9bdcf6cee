package app.media

/** File-name checks for pebble media. */
object MediaFiles {
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "heic")

    /** True for a path or URL whose extension names an image, ignoring case. */
    fun isImage(name: String): Boolean =
        name.substringAfterLast('/').substringAfterLast('.', "").lowercase() in imageExtensions
}
