// Stand-in for kotlinx.coroutines' BufferedChannel (R8 short name Yd.j_2): a real channel of that capacity.
package Yd

import kotlinx.coroutines.channels.Channel

open class j_2(@JvmField val real: Channel<Any?>) {
    constructor(capacity: Int) : this(Channel(capacity))
}
