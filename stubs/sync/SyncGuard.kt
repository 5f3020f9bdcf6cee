// Stand-in for DataTransport's SynchronizationGuard under an invented name: runs work under one lock.
package sync

class SyncGuard {
    fun <T> runCritical(work: () -> T): T = synchronized(this) { work() }
}
