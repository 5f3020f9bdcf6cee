// Stand-in for androidx.lifecycle's Lifecycle under its R8 name.
package androidx.lifecycle

typealias s_2 = Lifecycle
