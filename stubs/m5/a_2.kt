// Stand-in for a configuration of a library merged into PebbleUi (R8 short name m5.a_2, not served).
package m5

class a_2
