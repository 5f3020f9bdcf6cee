/*
 * Draws one pager page. The page index picks an exercise from items, and MessageContent renders
 * it, marked as selected when its id equals selectedId.
 */
package app.workout.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class PagerItem(val items: List<NativeExercisePage>, val selectedId: String, val dimens: NCPalette) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(`$this$HorizontalPager`: PagerScope, page: Int, composer: Composer, `$changed`: Int) {
        val exercise = items.getOrNull(page)
        // An index that is negative or past the end of the list emits an empty group under its own
        // key, so the slot table stays consistent when a page switches between empty and filled.
        if (exercise == null) {
            composer.startReplaceableGroup(-1091416199)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1091416198)
            val content: @Composable () -> Unit = { MessageContent(exercise, selectedId == exercise.id, dimens) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            composer.endReplaceableGroup()
        }
    }
}
