// Stand-in for a Media3 listener event (R8 short name O1.F_2): the event's number.
package O1

class F_2(@JvmField val a: Int)
