// Stand-in for a reference cleaner in Firebase Messaging's bundled code (R8 short name; firebase-messaging
// is not on the class path): the queue the references arrive on; r(ref) runs a reference's cleanup.
// R8 merged PostHog session replay's file buffer into the same class: its config [b], folder [c], the
// names of the buffered files [d] under the lock [e], and y() the buffer depth.
package com.google.firebase.messaging

import app.support.CleanupReference
import java.io.File
import java.lang.ref.ReferenceQueue

class A_2 {
    /** The transcoder's status (merged under this name): the per-track sinks and active tracks. */
    @JvmField var c: Any? = null
    @JvmField var e: Any? = null

    @JvmField val d: Any

    @JvmField var b: Any? = null

    constructor() {
        d = ReferenceQueue<Any>()
    }

    constructor(config: Any, folder: File) {
        b = config
        c = folder
        d = ArrayList<String>()
        e = Any()
    }

    fun r(ref: CleanupReference) {
        ref.cleanup.run()
    }

    /** The number of buffered files. */
    fun y(): Int = synchronized(e!!) { (d as ArrayList<*>).size }
}
