// Stand-in for kotlinx.coroutines' Mutex holder under an invented name.
package sync

import kotlinx.coroutines.sync.Mutex

class LockHolder {
    @JvmField
    val mutex = Mutex()
}
