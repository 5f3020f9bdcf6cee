// Stand-in for a foundation default-value lambda (R8 short name C3.a_2; library internals): kind 28, the
// only kind the code makes, is the background text measurement executor local's default, none.
package C3

class a_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
