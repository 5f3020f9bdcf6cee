// Stand-in for Firestore's credential-fetching Callable under an invented name: yields the holder's credentials source.
package callables

import app.dispatch2.DispatchHolder
import java.util.concurrent.Callable
import remote.CredentialSource

class CallableTask(@JvmField val target: Any?, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        return ((target as DispatchHolder).septenary as CredentialSource?)?.token()
    }
}
