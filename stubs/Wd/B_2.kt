// Stand-in for kotlinx.coroutines' CoroutineScope (R8 short name Wd.B_2): the real interface.
package Wd

typealias B_2 = kotlinx.coroutines.CoroutineScope
