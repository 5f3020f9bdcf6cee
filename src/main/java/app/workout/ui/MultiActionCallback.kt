/*
 * Packs several unrelated callbacks into one function object: an integer kind picks the branch in
 * invoke, and three untyped slots carry that branch's inputs, which the branch casts back to the
 * types it expects. Kind 0 keeps the screen on and watches the lifecycle, and kind 1 snapshots a
 * ComposeView into a bitmap. Kind 2 records a stamp in a preference store under a count limit, and
 * kinds 3 and 4 drive scroll animations. Kind 5 registers a lifecycle callback, and any other kind
 * emits lazy-list items for a report. The secondary constructors fill the slots in the order their
 * branch reads them and leave out the arguments that branch never uses.
 */
package app.workout.ui

import android.graphics.Bitmap
import androidx.datastore.preferences.core.Preferences
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import app.anim.AnimationRun
import app.cache.StampCache
import app.chat.BubbleContent
import androidx.compose.runtime.currentComposer
import app.chat.ComposeScreens
import app.chat.ComposeSlotLambda
import app.dispatch2.DispatchHolder
import app.effects.ObserverDisposable
import app.keys.KeyFactory
import app.lifecycle.CallbackLifecycleObserver
import app.picker.BranchFunction
import app.lifecycle.ScreenLifecycleObserver
import app.observed.ObservedTarget
import app.pebbles.PebbleItem
import app.prefs.Prefs
import app.scroll.ScrollAnimationNode
import app.scroll.ScrollConfig
import app.scroll.ScrollOwner
import app.scroll.ScrollSession
import app.scroll.ScrollTarget
import app.store.MutableStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/**
 * first, second and third must hold exactly the types the chosen branch casts them to, or that
 * cast throws when invoke runs.
 */
class MultiActionCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 5 reads the target from first and the owner from second, so the arguments are swapped
     * here to match.
     */
    constructor(lifecycleOwner: LifecycleOwner, target: ObservedTarget, callback: (Any?) -> Any?) :
        this(5, target, lifecycleOwner, callback)

    /**
     * Kind 4 keeps only the two float refs and the target, and config is not stored.
     */
    constructor(previous: Ref.FloatRef, scrollTarget: ScrollTarget, velocity: Ref.FloatRef, config: ScrollConfig) :
        this(4, previous, scrollTarget, velocity)

    /**
     * Kind 2 keeps only the stamp, the counter key name and the pending key, and the cache
     * argument is not stored.
     */
    constructor(cache: StampCache, stamp: String, counterKey: String, pending: Preferences.Key<*>) :
        this(2, stamp, counterKey, pending)

    /**
     * Kind 3 keeps the node, the job and the session, and the owner is not stored.
     */
    constructor(node: ScrollAnimationNode, owner: ScrollOwner, animationJob: Job, session: ScrollSession) :
        this(3, node, animationJob, session)

    /**
     * Each branch first casts p0 to the type it expects. The result is a disposable for kinds 0
     * and 5, null for kind 2 and Unit for every other kind.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Kind 0 only casts the effect scope and does not use it; the returned
            // ScreenKeepOnDisposable is given the owner, the observer, the view and the
            // controller.
            0 -> { p0 as DisposableEffectScope; run {
                        val view = first as View
                        val lifecycleOwner = second as LifecycleOwner
                        val controller = third as SessionController
                        view.keepScreenOn = true
                        val observer = ScreenLifecycleObserver(2,controller,lifecycleOwner)
                        lifecycleOwner.lifecycle.addObserver(observer)

                        ScreenKeepOnDisposable(lifecycleOwner, observer, view, controller)
                    } }
            1 -> { val done = p0 as (Any?) -> Any?; run {
                val authorizer = first as DispatchHolder
                val activity = second as ComponentActivity
                val composeView = third as ComposeView

                // Capture the rendered content with PixelCopy
                val width = composeView.width
                val height = composeView.height
                // Bitmap.createBitmap rejects a width or height of 0, so a view that has not been
                // laid out yet calls done with null instead.
                if (width > 0 && height > 0) {
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    val finish = BranchFunction(activity, authorizer, bitmap, done, 7)

                    // Get the view's location in the window for the PixelCopy source rect
                    val location = IntArray(2)
                    // PixelCopy reads from the window, so the source rect must be in window
                    // coordinates: a 200x100 view at (10, 50) gives Rect(10, 50, 210, 150).
                    composeView.getLocationInWindow(location)
                    try {
                        val srcRect = Rect(
                            location[0], location[1],
                            location[0] + width, location[1] + height
                        )

                        // The copy runs asynchronously, and the listener receives the result on
                        // authorizer.tertiary, which must be a Handler.
                        PixelCopy.request(
                            activity.window, srcRect, bitmap,
                            ViewSnapshotCopyListener(finish, authorizer, composeView, bitmap),
                            authorizer.tertiary as Handler
                        )
                    } catch (e: Exception) {
                        // Fallback to basic canvas rendering
                        val canvas = Canvas(bitmap)
                        composeView.draw(canvas)
                        // Unlike the PixelCopy path, this path invokes finish synchronously
                        // instead of through ViewSnapshotCopyListener.
                        finish.invoke()
                    }
                } else {
                    done.invoke(null)
                }
                Unit
            } }
            // Kind 2: p0 is the mutable preference store, and COUNT_KEY and LAST_STAMP_KEY are
            // kept in step with the stamps added to the pending set.
            2 -> { val reserved = p0 as MutableStore
                run {
                    val stamp = first as String
                    val counterKey = second as String
                    val pending = third as Preferences.Key<*>
                    run {
                        val currentStamp = Prefs.getOrDefault(reserved, StampCache.LAST_STAMP_KEY, "") as String
                        // A repeat of the last stamp is never counted again. If its stored key's
                        // name differs from counterKey, StampCache.removeStamp is called and the
                        // stamp joins the pending set. Otherwise nothing changes.
                        if(
                            currentStamp == stamp
                        ) {
                            val currentMarker = StampCache.findKey(reserved, stamp)
                            if (currentMarker != null && currentMarker.name != counterKey) {
                                StampCache.removeStamp(reserved,stamp)
                                val keys = HashSet(Prefs.getOrDefault(reserved, pending, HashSet<String>()) as Collection<String>)
                                keys.add(stamp)
                                reserved.put(pending,keys)
                            }
                            return@run
                        }
                        // Eviction runs only when count + 1 equals exactly 30. With 29 stored, a
                        // new stamp first removes the smallest one, so COUNT_KEY goes 29, then 28,
                        // then back to 29.
                        val shortcutsLimitAndroid = 30
                        var count = Prefs.getOrDefault(reserved,StampCache.COUNT_KEY,0L ) as Long
                        // At the limit, drop the smallest stamp stored in any set
                        if( count+ 1 == shortcutsLimitAndroid.toLong() ) {
                            val currentCount = Prefs.getOrDefault(reserved,StampCache.COUNT_KEY,0L ) as Long
                            var minKeyPath = ""
                            var minStamp : String? = null
                            var min: Set<String> = HashSet<String>()
                            // Scans every string-set value in the store and keeps the
                            // lexicographically smallest stamp, the set holding it and that set's
                            // key name. Because the comparison is strict, a tie keeps the first
                            // stamp found.
                            for (entry in reserved.asMap().entries) {
                                if (entry.value is Set<*>) {
                                    val stampSet = entry.value as Set<String>
                                    for (s in stampSet) {
                                        if (minStamp == null || minStamp.compareTo(s) > 0) {
                                            minStamp = s
                                            min = stampSet
                                            minKeyPath = (entry.key as Preferences.Key<*>).name
                                        }
                                    }
                                }
                            }
                            // Copies the set, removes the chosen stamp and writes the copy back
                            // under a string-set key rebuilt from the saved name.
                            val minHashSet = HashSet<String?>(min)
                            minHashSet.remove(minStamp)
                            reserved.put(KeyFactory.stringSetKey(minKeyPath), minHashSet)
                            // Lowering count here makes the increment below leave the stored total
                            // unchanged after an eviction.
                            count = currentCount - 1
                            reserved.put(StampCache.COUNT_KEY, count)
                        }
                        // Adds the stamp to the pending set, starting from an empty set if none
                        // exists. It then raises COUNT_KEY and saves LAST_STAMP_KEY, so an
                        // immediate repeat of this stamp takes the early branch above.
                        val keys = HashSet(Prefs.getOrDefault(reserved, pending, HashSet<String>()) as Collection<String>)
                        keys.add(stamp)
                        reserved.put(pending, keys)
                        reserved.put(StampCache.COUNT_KEY, count + 1)
                        reserved.put(StampCache.LAST_STAMP_KEY, stamp)
                    }
                }
                null
            }
            // Kind 3: p0 is one animation step's delta. Its sign is flipped unless
            // reverseDirection is set, then it is converted to an offset and dispatched. The
            // consumed amount is converted back and multiplied by the same ±1, so it has the
            // caller's sign again.
            3 -> { val delta = p0 as Float
                run {
                    val node = first as ScrollAnimationNode
                    val animationJob = second as Job
                    val session = third as ScrollSession
                    val direction = if (node.reverseDirection) 1f else -1f
                    val adjustedDelta = direction * delta
                    val scrollLogic = node.scrollLogic
                    val offset = scrollLogic.adjust(scrollLogic.toOffset(adjustedDelta))
                    val logic = session.logic
                    val consumed = scrollLogic.toDelta(scrollLogic.adjust(logic.dispatchScroll(logic.scrollScope, offset, 1))) * direction
                        // Magnitudes are compared, so consuming 30 of a 50 px delta in either
                        // direction cancels the animation job with a message giving both numbers.
                        if (Math.abs(consumed) < Math.abs(delta)) {
                            animationJob.cancel(
                                CancellationException(
                                    "Scroll animation cancelled because scroll was not consumed (" +
                                            consumed + " < " + delta + ")",
                                    null
                                )
                            )
                        }
                    } }
            // Kind 4: on each frame, scrolls by the change since the last frame, so a value of 120
            // after 100 scrolls by 20. It then stores the new value and velocity in the shared
            // refs, which the caller can read after the animation ends.
            4 -> { val animation = p0 as AnimationRun
                run {
                    val oldValue = first as Ref.FloatRef
                    val scrollTarget = second as ScrollTarget
                    val velocity = third as Ref.FloatRef
                    val delta = (animation.valueState.value as Number).toFloat() - oldValue.element
                    val consumed = scrollTarget.scrollBy(delta)
                    oldValue.element = (animation.valueState.value as Number).toFloat()
                    velocity.element = (animation.velocity() as Number).toFloat()
                    // If more than half a pixel of the delta went unconsumed, the animation is
                    // cancelled. The refs have already been updated by this point.
                    if (Math.abs(delta - consumed) > 0.5f) {
                        animation.cancel()
                    }
                } }
            // Kind 5: the observer and the returned ObserverDisposable share one initially empty
            // ObjectRef, and the disposable also gets the owner and the observer.
            5 -> { p0 as DisposableEffectScope; run {
                val lifecycleOwner2 = second as LifecycleOwner
                val target = first as ObservedTarget
                val callback = third as (Any?) -> Any?
                val stateRef = Ref.ObjectRef<Any?>()
                val observer = CallbackLifecycleObserver(1,stateRef,target,callback)
                lifecycleOwner2.lifecycle.addObserver(observer)
                ObserverDisposable(lifecycleOwner2,observer, stateRef)
            } }
            else -> { val scope = p0 as LazyListScope
                run {
                    val prompt = first as PebbleItem
                    val alternatives = second as List<*>
                    val changes = third as MutableState<Any?>
                    scope.item {
                        ComposeScreens.reportMessage(prompt, ComposeScreens.readIntState(changes), a1.H_2(currentComposer), 0)
                    }

                    val reportImages = prompt.reportImageUrls
                    // A null key means the items are keyed by position, and ListItemGetter
                    // supplies their content type.
                    scope.items(
                        reportImages.size,
                        null,
                        ListItemGetter(3,reportImages),
                    ) { index -> ComposeSlotLambda(0,reportImages,changes).invoke(this, index, currentComposer, 0) }

                    scope.items(
                        alternatives.size,
                        null,
                        ListItemGetter(4,alternatives),
                    ) { index -> ComposeSlotLambda(1,alternatives,changes).invoke(this, index, currentComposer, 0) }

                    // The trailing bubble is added only when workingOn is non-null and non-empty
                    // and the prompt does not need an update.
                    val alternativeBubble = prompt.workingOn
                    if (alternativeBubble != null && alternativeBubble.isNotEmpty()) {
                        if (!prompt.needsUpdate) {
                            scope.item { BubbleContent(0, prompt) }
                        }
                    }
                }
            }
        }
    }
}
