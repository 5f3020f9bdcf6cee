// Stand-in for Compose runtime's BroadcastFrameClock.FrameAwaiter (R8 short name a1.b_2; private to the
// library): the frame block `b` and the continuation `a` it resumes, both cleared once cancelled.
package a1

import kotlin.coroutines.Continuation

class b_2(@JvmField var b: ((Long) -> Any?)?, @JvmField var a: Continuation<Any?>?)
