/*
 * Keeps a lazily grown array of subscriber slots for a shared flow, handing slots out and taking
 * them back under a lock on the instance. allocateSlot and freeSlot change subscriberCount and the
 * search index inside the lock. The optional subscription-count flow is updated only after the
 * lock is released, and freeSlot also resumes waiters at that point.
 */
package app.flow

import flowinternal.Prompt
import flowinternal.SubscriptionCount
import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.resume

abstract class AbstractSharedFlow<S : Prompt<*>> {
    @JvmField
    var subscriberCount = 0

    @JvmField
    var nextSlotIndex = 0

    @JvmField
    var slots: Array<S?>? = null

    @JvmField
    var countFlow: SubscriptionCount? = null

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        var flow: SubscriptionCount?
        return synchronized(this) {
            // Actual allocation
            val localSlots = slots?.let {
                // When the subscriber count has reached the array size, the array is doubled, e.g.
                // size 2 with 2 subscribers becomes 4, so the search below can find a free entry.
                if (subscriberCount >= it.size) it.copyOf(it.size * 2).also { new -> slots = new } else { it }
            } ?: createSlotArray().also { slots = it }

            // The search wraps around from where the last allocation stopped and creates slot
            // objects on first use.
            var index = nextSlotIndex
            var slot: S
            while (true) {
                slot = localSlots[index] ?: createSlot().also { localSlots[index] = it }
                if (++index >= localSlots.size) index = 0
                if ((slot as Prompt<Any>).allocate(this)) break // break when found and allocated free slot
            }

            nextSlotIndex = index
            subscriberCount++
            flow = countFlow
            slot
        }.also {
            // increments local subscription count for flow
            flow?.add(1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        var flow: SubscriptionCount?
        val resumes = synchronized(this) {
            subscriberCount--
            flow = countFlow
            if (subscriberCount == 0) nextSlotIndex = 0 // reset search index if it is the last subscriber

            (slot as Prompt<Any>).free(this)
        }
        // waiters are resumed outside the lock
        resumes.forEach { it?.resume(Unit) }
        // decrement subscription count
        flow?.add(-1)
    }

    /**
     * Created on first request and seeded with the current subscriberCount; later allocations and
     * frees add 1 or -1 to it.
     */
    fun getCountFlow(): SubscriptionCount = synchronized(this) {
        countFlow ?: SubscriptionCount(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
            .also { it.initCount(subscriberCount) }
            .also { countFlow = it }
    }
}
