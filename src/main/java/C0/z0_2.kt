package C0

/** The day sheet's header: its colour [b] (packed) and its title [c]. */
class z0_2(@JvmField val b: Long, @JvmField val c: Any?)
