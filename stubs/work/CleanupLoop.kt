// Stand-in for WorkManager's WorkGenerationalId under an invented name.
package work

data class CleanupLoop(val workSpecId: String, val generation: Int)
