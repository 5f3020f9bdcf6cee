package app.workout.ui

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionItemInfo

/** A sheet row's place in its list (kind 10): row [index] of one column. */
class RowItemInfo(@JvmField val index: Int, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as SemanticsPropertyReceiver).collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
    }
}
