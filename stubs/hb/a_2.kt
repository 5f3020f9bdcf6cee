// Stand-in for a library element type (invented name hb.a_2): an element that can follow fb.b_2 in a chain.
package hb

open class a_2 : fb.b_2
