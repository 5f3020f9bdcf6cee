// Stand-in for androidx.fragment's FragmentActivity under its R8 name.
package androidx.fragment.app

typealias O_2 = FragmentActivity
