package calendar

/** Icon fonts the overlay loads from the Flutter assets, by asset path. */
enum class AssetFont(val path: String) {
    materialIcons("fonts/MaterialIcons-Regular.otf"),
}
