// Stand-in for Navigation's back stack (NavController's addEntryToBackStack) under an invented name.
package navstack

import android.os.Bundle
import routing.RouteDestination
import routing.RouteEntry

class RouteStack {
    val entries = ArrayList<RouteEntry>()

    /** Puts [entry] for [destination] on top, with [restored] entries below it. */
    fun addEntry(destination: RouteDestination, arguments: Bundle?, entry: RouteEntry, restored: List<RouteEntry>) {
        entries.addAll(restored)
        entry.destination = destination
        entry.arguments = arguments
        entries.add(entry)
    }
}
