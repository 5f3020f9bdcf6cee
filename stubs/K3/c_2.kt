// Stand-in for the cache field of material-icons' Filled.Pause under its shrunk name (K3.c_2.e): the
// compiled-form code builds the vector once and keeps it here.
package K3

object c_2 {
    @JvmField var e: D1.f_2? = null
}
