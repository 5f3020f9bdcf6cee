// Stand-in for a library task that holds a semaphore permit while it runs (library internals under an
// invented name).
package app.sync

class SemaphoreTask(@JvmField val semaphore: Any)
