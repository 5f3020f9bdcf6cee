// Stand-in for Play services' ConnectionResult codes (library internals under an invented name).
package app.service

class Results(@JvmField val code: Int) {
    companion object {
        @JvmField val SERVICE_TIMEOUT = Results(14)
    }
}
