// Stand-in for Media3's DefaultAnalyticsCollector (R8 short name R3.d_2): `N` gives the current event
// time, `O` records an event under its flag.
package R3

class d_2 {
    @JvmField var eventTime: Any? = null
    @JvmField val events = ArrayList<Pair<Int, Any?>>()

    fun N(): Any? = eventTime

    fun O(eventTime: Any?, flag: Int, event: Any?) {
        events += flag to event
    }
}
