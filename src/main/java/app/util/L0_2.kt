package app.util

/** The day sheet's scrim semantics (kind 20): no properties of its own. */
class L0_2(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
    }
}
