// Compose's compiled-form entry points (the composer and $changed passed explicitly) for code written
// in that form against the real Composer: each hands on to the real function, run on the given composer
// the way the runtime invokes a composable lambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composeinternal

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
private fun <R> on(composer: Composer, body: @Composable () -> R): R =
    (body as Any as Function2<Composer, Int, R>).invoke(composer, 0)

/** The composite key hash of the group being composed, as compiled code reads it. */
@OptIn(InternalComposeApi::class)
val Composer.compositeKeyHash: Int get() = compoundKeyHash

/** Composer.materializeModifier, which Compose UI publishes for compiled code only. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = ModifierAccess.materializeModifier(this, modifier)

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    on(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }

@Suppress("FunctionName")
fun Box(modifier: Modifier, composer: Composer, changed: Int) =
    on(composer) { androidx.compose.foundation.layout.Box(modifier) }

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    on(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block) }

/** HorizontalPager in the form compiled callers pass it: a null argument takes the real default. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun HorizontalPager(
    state: PagerState, modifier: Modifier, contentPadding: PaddingValues?, pageSize: PageSize?, pageSpacing: Float,
    verticalAlignment: Alignment.Vertical?, flingBehavior: TargetedFlingBehavior?, reverseLayout: Boolean,
    key: ((Int) -> Any)?, pageNestedScrollConnection: NestedScrollConnection?, snapPosition: SnapPosition?,
    pageContent: Any, composer: Composer, changed: Int,
) = on(composer) {
    androidx.compose.foundation.pager.HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding ?: PaddingValues(0.dp),
        pageSize = pageSize ?: PageSize.Fill,
        pageSpacing = pageSpacing.dp,
        verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
        flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state),
        reverseLayout = reverseLayout,
        key = key,
        pageNestedScrollConnection = pageNestedScrollConnection
            ?: PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
        snapPosition = snapPosition ?: SnapPosition.Start,
        pageContent = { page -> (pageContent as ComposableLambda).invoke(this, page, currentComposer, 0) },
    )
}
