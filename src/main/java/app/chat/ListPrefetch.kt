package app.chat

import androidx.compose.foundation.lazy.LazyListState

/**
 * An empty list skips the call. Otherwise the list scrolls to the list size with offset 0.
 */
suspend fun ListPrefetch(items: List<*>, prefetcher: LazyListState) {
    if (items.isNotEmpty()) {
        prefetcher.scrollToItem(items.size, 0)
    }
}
