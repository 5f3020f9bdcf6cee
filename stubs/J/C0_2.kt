// Stand-in for a CameraX observable (library internals under a shrunk name, R8 J.C0_2): `a` removes an
// observer.
package J

class C0_2 {
    @JvmField val observers: MutableSet<E0_2> = LinkedHashSet()

    fun a(observer: E0_2) {
        observers.remove(observer)
    }
}
