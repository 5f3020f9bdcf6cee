package app.chat

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * An empty list skips the call. Otherwise prefetcher.f gets the list size and 0.
 */
suspend fun ListPrefetch(items: List<*>, prefetcher: A0.M_2) {
    if (items.isNotEmpty()) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            prefetcher.f(items.size, 0, continuation)
        }
    }
}
