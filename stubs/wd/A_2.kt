// Stand-in for Kotlin's Unit under its shrunk name (R8 wd.A_2): `a` is its one value.
package wd

class A_2 private constructor() {
    override fun toString(): String = "kotlin.Unit"

    companion object {
        @JvmField val a: A_2 = A_2()
    }
}
