// Stand-in for Kotlin's NotImplementedError (R8 short name wd.j_2): the real class.
package wd

typealias j_2 = kotlin.NotImplementedError
