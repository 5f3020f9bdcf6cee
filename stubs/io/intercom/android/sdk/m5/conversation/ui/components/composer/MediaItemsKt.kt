// Stand-in for the Intercom SDK composer's media item list (not served).
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import lists.ListScope

object MediaItemsKt {
    /** One list item per media item. */
    @JvmStatic
    fun m(items: List<*>, onClick: (Any?) -> Any?, onRemove: (Any?) -> Any?, onRetry: (Any?) -> Any?, scope: ListScope): Any {
        items.forEach { scope.item(it) }
        return Unit
    }
}
