package app.cache

import app.outbox.Folder
import app.outbox.Pebble
import app.outbox.PebbleJsonCodec
import app.screenshot.AppEnv
import java.io.File
import kotlinx.serialization.builtins.ListSerializer

/**
 * The pebble lists last loaded from GitHub, one "<folder key>.json" file per folder in
 * [directory]. A missing or unreadable file reads as an empty list.
 */
class Listener(val kind: Int) {
    val directory: File get() = AppEnv.appFile("Cache")

    fun loadFor(folder: Folder): List<Pebble> = runCatching {
        PebbleJsonCodec.json.decodeFromString(
            ListSerializer(Pebble.serializer()), File(directory, folder.key + ".json").readText())
    }.getOrDefault(emptyList())
}
