// Stand-in for javax.inject's Provider under an invented name.
package inject

interface ValueProvider {
    fun get(): Any?
}
