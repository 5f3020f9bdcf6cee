// Stand-in for a phantom reference with a cleanup action (library internals under an invented name).
package app.support

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class CleanupReference(referent: Any, queue: ReferenceQueue<Any>, @JvmField val cleanup: Runnable) :
    PhantomReference<Any>(referent, queue)
