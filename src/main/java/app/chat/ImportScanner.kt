package app.chat

import androidx.compose.runtime.MutableState
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository
import app.audio.ScanListener

// Scans the item's audio file and its report and agent image files, then bumps the counter
// and reports completion.
internal suspend fun importScanner(
    repository: PebbleRepository,
    request: PebbleItem,
    state: MutableState<Int>,
    onDone: ScanListener,
) {
    request.audioUrl?.let { repository.remote.fetchImage(it) }
    // Report paths are scanned before agent paths; if a scan throws, the counter and listener are
    // never reached.
    for (path in request.reportImagePaths + request.agentImagePaths) {
        repository.remote.fetchImage(path)
    }
    // Incremented once per item, only after all its scans.
    state.value = state.value + 1
    onDone.onScanComplete()
}
