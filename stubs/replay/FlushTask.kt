// Stand-in for PostHog session replay's flush under an invented name.
package replay

/** Runs [work] once per invoke. */
class FlushTask(private val work: Runnable) {
    fun invoke() = work.run()
}
