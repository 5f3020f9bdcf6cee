// Stand-in for androidx FragmentActivity in R8's short form: the real class.
package androidx.fragment.app

typealias O_2 = FragmentActivity
