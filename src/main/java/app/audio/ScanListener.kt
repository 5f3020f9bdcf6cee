package app.audio

/** Told when every file of one item has been fetched. */
fun interface ScanListener {
    fun onScanComplete()
}
