// Stand-in for a configuration source of a library merged into PebbleUi (R8 short name m5.r_2, not
// served): it only marks where a configuration comes from.
package m5

class r_2
