// Stand-in for the type of Compose's Composer.Empty marker (R8 short name a1.c_2).
package a1

class c_2 internal constructor() {
    override fun toString(): String = "Empty"
}
