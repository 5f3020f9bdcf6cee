// Stand-in for WorkManager's WorkGenerationalId under an invented name.
package workspec

class WorkSpecId(val id: String, val generation: Int = 0)
