// Stand-in for Compose runtime's SnapshotStateObserver notification lambda (R8 short name X0.b2_2,
// kind 29): sends the drained changes of the observer it was made for.
package X0

class b2_2(@JvmField val f0: Any?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        (f0 as o1.s_2).d()
    }
}
