// Stand-in for Glide's EngineJobListener under an invented name.
package engine

interface JobListener {
    fun onJobComplete(job: Any?, key: Any?)

    fun onJobCancelled(job: Any?, key: Any?)
}
