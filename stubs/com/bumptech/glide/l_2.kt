// Stand-in for Glide's RequestManager (R8 short name com.bumptech.glide.l_2): a lifecycle listener that
// [c] (its Glide lifecycle) registers with k(listener), which hands on to addListener.
package com.bumptech.glide

import com.bumptech.glide.manager.LifecycleListener

abstract class l_2(@JvmField val c: Lifecycle) : LifecycleListener {
    interface Lifecycle : com.bumptech.glide.manager.Lifecycle {
        fun k(listener: LifecycleListener) = addListener(listener)
    }
}
