// Stand-in for a Dagger provider of DataTransport's work scheduler under an invented name.
package daggerglue

fun interface SchedulerSource {
    fun get(): Any?
}
