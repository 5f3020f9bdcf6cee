// Stand-in for a library step under a shrunk name (R8 qa.f_2): `d` marks it done.
package qa

class f_2 {
    @JvmField var done = false

    fun d() {
        done = true
    }
}
