// Stand-in for kotlinx.coroutines' ConflatedBufferedChannel (R8 short name Yd.v_2): a real channel of
// that capacity dropping by the given overflow strategy.
package Yd

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.BufferOverflow

class v_2(capacity: Int, onBufferOverflow: BufferOverflow?) : j_2(Channel(capacity, onBufferOverflow ?: BufferOverflow.DROP_OLDEST))
