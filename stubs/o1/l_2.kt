// Stand-in for Compose runtime's snapshot globals (R8 short name o1.l_2; internal to the runtime): `c`
// the lock that guards them, `i` the registered global write observers, `a` the observer that does
// nothing with the ids it is given (PebbleUi's case 22).
package o1

import io.intercom.android.sdk.identity.PebbleUi

object l_2 {
    @JvmField val c = Any()
    @JvmField val i: MutableList<Any?> = ArrayList()
    @JvmField val a = PebbleUi(22)
}
